/*
 * Converts AudioOutputNodeInfo to and from a JSON object, delegating each of its five fields to a
 * Moshi adapter built once per instance. fromJson collects values into nullable locals keyed by
 * the options table and skips unknown keys. It builds the object only after endObject, failing on
 * any null or absent field. toJson writes the five fields in a fixed order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioOutputNodeInfoJsonAdapter(
    moshi: Moshi
): JsonAdapter<AudioOutputNodeInfo>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches 0 to 4
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "deviceName", "active", "nodeVolume")

    /**
     * A JSON integer such as 3 is read as 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Used for both name and deviceName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")
    /**
     * nodeVolume must be a whole number; a value such as 7.5 is rejected, not truncated.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "nodeVolume")

    override fun fromJson(reader: JsonReader): AudioOutputNodeInfo {
        var id: Double? = null
        var name: String? = null
        var deviceName: String? = null
        var active: Boolean? = null
        var nodeVolume: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    deviceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                }
                3 -> {
                    active = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("active", "active", reader)
                }
                4 -> {
                    nodeVolume = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nodeVolume", "nodeVolume", reader)
                }
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested arrays or objects
                    // included, which keeps the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field is required; a JSON null was already rejected in the loop, so a null here
        // means the key was absent.
        return AudioOutputNodeInfo(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            deviceName = deviceName
                ?: throw Util.missingProperty("deviceName", "deviceName", reader),
            active = active
                ?: throw Util.missingProperty("active", "active", reader),
            nodeVolume = nodeVolume
                ?: throw Util.missingProperty("nodeVolume", "nodeVolume", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioOutputNodeInfo?) {
        // Writing null is refused; wrap the adapter with nullSafe() when null must appear as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        doubleAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("nodeVolume")
        longAdapter.toJson(writer, value.nodeVolume)
        writer.endObject()
    }

    /**
     * Capacity 41 is exact: 21 characters of prefix, 19 for "AudioOutputNodeInfo" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("AudioOutputNodeInfo").append(')') }
}
