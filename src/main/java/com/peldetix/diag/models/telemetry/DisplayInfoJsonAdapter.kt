/*
 * Converts DisplayInfo to and from a JSON object that holds one nested embedded-display object and
 * an array of external-display objects. Both values are delegated to adapters from the Moshi
 * instance. This class only routes the two keys, skips unknown ones, and requires each key to be
 * present and non-null. toJson writes both keys in a fixed order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class DisplayInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisplayInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("embeddedDisplay",
        "externalDisplays")

    private val embeddedDisplayAdapter: JsonAdapter<EmbeddedDisplayInfo> =
        moshi.adapter(EmbeddedDisplayInfo::class.java, emptySet(), "embeddedDisplay")

    private val externalDisplaysAdapter: JsonAdapter<List<ExternalDisplayInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExternalDisplayInfo::class.java), emptySet(),
            "externalDisplays")

    override fun fromJson(reader: JsonReader): DisplayInfo {
        var embeddedDisplay: EmbeddedDisplayInfo? = null
        var externalDisplays: List<ExternalDisplayInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    embeddedDisplay = embeddedDisplayAdapter.fromJson(reader)
                    if (embeddedDisplay == null) {
                        throw Util.unexpectedNull("embeddedDisplay", "embeddedDisplay",
                            reader)
                    }
                }
                1 -> {
                    // An empty array yields an empty list and passes; a JSON null for this key
                    // throws just below.
                    externalDisplays = externalDisplaysAdapter.fromJson(reader)
                    if (externalDisplays == null) {
                        throw Util.unexpectedNull("externalDisplays", "externalDisplays",
                            reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // An object containing only externalDisplays fails here, because the embedded display is
        // required as well.
        if (embeddedDisplay == null) {
            throw Util.missingProperty("embeddedDisplay", "embeddedDisplay", reader)
        }

        if (externalDisplays == null) {
            throw Util.missingProperty("externalDisplays", "externalDisplays", reader)
        }

        return DisplayInfo(embeddedDisplay, externalDisplays)
    }

    override fun toJson(writer: JsonWriter, value: DisplayInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embeddedDisplay")
        embeddedDisplayAdapter.toJson(writer, value.embeddedDisplay)

        writer.name("externalDisplays")
        externalDisplaysAdapter.toJson(writer, value.externalDisplays)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is 21 for the prefix, 11 for DisplayInfo and 1 for the parenthesis.
        return buildString(33) { append("GeneratedJsonAdapter(").append("DisplayInfo").append(')') }
    }
}
