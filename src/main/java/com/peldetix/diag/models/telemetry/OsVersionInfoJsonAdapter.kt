/*
 * Maps OsVersionInfo to and from a JSON object with four required string keys. fromJson matches
 * keys through one options table and fills four local nullables in any order. It builds the object
 * only after the closing brace, then checks that every field arrived. toJson writes the same keys
 * in a fixed order through a single shared String adapter. Version parts stay strings throughout,
 * so values such as "0" or "beta" pass through unchanged.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OsVersionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsVersionInfo>() {

    /**
     * These positions are the 0 to 3 used by the when branches in fromJson; adding or reordering a
     * key requires matching changes there and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "releaseMilestone",
        "buildNumber",
        "patchNumber",
        "releaseChannel"
    )

    /**
     * One adapter is reused for all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "releaseMilestone")

    override fun fromJson(reader: JsonReader): OsVersionInfo {
        var releaseMilestone: String? = null
        var buildNumber: String? = null
        var patchNumber: String? = null
        var releaseChannel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, whatever that value's
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch throws on an explicit JSON null. A key seen twice keeps its later
                // value.
                0 -> releaseMilestone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("releaseMilestone", "releaseMilestone", reader)
                1 -> buildNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buildNumber", "buildNumber", reader)
                2 -> patchNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("patchNumber", "patchNumber", reader)
                3 -> releaseChannel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("releaseChannel", "releaseChannel", reader)
            }
        }
        reader.endObject()

        // Absent keys throw in declaration order, so if both buildNumber and releaseChannel are
        // missing, the error names buildNumber.
        return OsVersionInfo(
            releaseMilestone ?: throw Util.missingProperty("releaseMilestone", "releaseMilestone", reader),
            buildNumber ?: throw Util.missingProperty("buildNumber", "buildNumber", reader),
            patchNumber ?: throw Util.missingProperty("patchNumber", "patchNumber", reader),
            releaseChannel ?: throw Util.missingProperty("releaseChannel", "releaseChannel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OsVersionInfo?) {
        // Callers must pass a non-null value or use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("releaseMilestone")
        stringAdapter.toJson(writer, value.releaseMilestone)
        writer.name("buildNumber")
        stringAdapter.toJson(writer, value.buildNumber)
        writer.name("patchNumber")
        stringAdapter.toJson(writer, value.patchNumber)
        writer.name("releaseChannel")
        stringAdapter.toJson(writer, value.releaseChannel)
        writer.endObject()
    }

    /**
     * 35 = 20 + 13 for OsVersionInfo + 2 parentheses.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(OsVersionInfo)") }
}
