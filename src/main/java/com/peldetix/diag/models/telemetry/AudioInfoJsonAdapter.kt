/*
 * Converts AudioInfo to and from a JSON object, handing each field to a Moshi adapter created once
 * per adapter instance. fromJson maps each key to an index through the options table and keeps the
 * values in nullable locals. It skips unknown keys and builds AudioInfo only after endObject, so
 * every field must be present and non-null. toJson writes all six fields in a fixed order. The
 * list adapters handle their elements through whatever adapters Moshi resolves for the node types.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class AudioInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioInfo>() {

    /**
     * selectName returns the position of the matched name in this list, and the when branches 0 to
     * 5 in fromJson assume this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("outputMute", "inputMute",
            "underruns", "severeUnderruns", "outputNodes", "inputNodes")

    /**
     * Shared by outputMute and inputMute.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "outputMute")
    /**
     * Shared by both counters; a fractional number such as 2.5 is rejected, not truncated.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "underruns")
    /**
     * Types.newParameterizedType supplies the element type for the list adapter; outputNodes and inputNodes need
     * separate adapters because their element types differ.
     */
    private val outputNodesAdapter: JsonAdapter<List<AudioOutputNodeInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AudioOutputNodeInfo::class.java), emptySet(), "outputNodes")
    private val inputNodesAdapter: JsonAdapter<List<AudioInputNodeInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AudioInputNodeInfo::class.java), emptySet(), "inputNodes")

    override fun fromJson(reader: JsonReader): AudioInfo {
        var outputMute: Boolean? = null
        var inputMute: Boolean? = null
        var underruns: Long? = null
        var severeUnderruns: Long? = null
        var outputNodes: List<AudioOutputNodeInfo>? = null
        var inputNodes: List<AudioInputNodeInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with an error naming the field instead of being
                    // stored.
                    outputMute = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outputMute", "outputMute", reader)
                }
                1 -> {
                    inputMute = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inputMute", "inputMute", reader)
                }
                2 -> {
                    underruns = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("underruns", "underruns", reader)
                }
                3 -> {
                    severeUnderruns = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("severeUnderruns", "severeUnderruns", reader)
                }
                4 -> {
                    outputNodes = outputNodesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outputNodes", "outputNodes", reader)
                }
                5 -> {
                    inputNodes = inputNodesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inputNodes", "inputNodes", reader)
                }
                -1 -> {
                    // An unknown key, say "volume": 5, is dropped along with its whole value, so
                    // the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null local here can only mean the key never appeared, because explicit nulls already
        // failed inside the loop.
        return AudioInfo(
            outputMute = outputMute
                ?: throw Util.missingProperty("outputMute", "outputMute", reader),
            inputMute = inputMute
                ?: throw Util.missingProperty("inputMute", "inputMute", reader),
            underruns = underruns
                ?: throw Util.missingProperty("underruns", "underruns", reader),
            severeUnderruns = severeUnderruns
                ?: throw Util.missingProperty("severeUnderruns", "severeUnderruns", reader),
            outputNodes = outputNodes
                ?: throw Util.missingProperty("outputNodes", "outputNodes", reader),
            inputNodes = inputNodes
                ?: throw Util.missingProperty("inputNodes", "inputNodes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioInfo?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("outputMute")
        booleanAdapter.toJson(writer, value.outputMute)
        writer.name("inputMute")
        booleanAdapter.toJson(writer, value.inputMute)
        writer.name("underruns")
        longAdapter.toJson(writer, value.underruns)
        writer.name("severeUnderruns")
        longAdapter.toJson(writer, value.severeUnderruns)
        writer.name("outputNodes")
        outputNodesAdapter.toJson(writer, value.outputNodes)
        writer.name("inputNodes")
        inputNodesAdapter.toJson(writer, value.inputNodes)
        writer.endObject()
    }

    /**
     * Capacity 31 is exact: 21 characters for "GeneratedJsonAdapter(", 9 for "AudioInfo" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("AudioInfo").append(')') }
}
