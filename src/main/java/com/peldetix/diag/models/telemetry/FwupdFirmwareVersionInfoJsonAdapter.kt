/*
 * Converts FwupdFirmwareVersionInfo to and from a two-key JSON object with Moshi. "version" goes
 * through the String adapter and "versionFormat" through whatever adapter Moshi supplies for
 * FirmwareFormat. Both keys are required and must be non-null when reading, unknown keys are
 * skipped, and toJson writes version before versionFormat.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.FirmwareFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FwupdFirmwareVersionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FwupdFirmwareVersionInfo>() {
    /**
     * Index 0 is version and 1 is versionFormat, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "versionFormat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")

    private val versionFormatAdapter: JsonAdapter<FirmwareFormat> =
        moshi.adapter(FirmwareFormat::class.java, emptySet(), "versionFormat")

    public override fun fromJson(reader: JsonReader): FwupdFirmwareVersionInfo {
        reader.beginObject()
        var version: String? = null
        var versionFormat: FirmwareFormat? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are skipped rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)
                }
                1 -> {
                    versionFormat = versionFormatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("versionFormat", "versionFormat", reader)
                }
            }
        }
        reader.endObject()
        // An object such as {"version":"1.2.3"} passes the loop but throws here because
        // versionFormat is missing.
        return FwupdFirmwareVersionInfo(version = version ?:
                throw Util.missingProperty("version", "version", reader), versionFormat =
                versionFormat ?: throw Util.missingProperty("versionFormat", "versionFormat",
                    reader))
    }

    public override fun toJson(writer: JsonWriter, value_: FwupdFirmwareVersionInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("versionFormat")
        versionFormatAdapter.toJson(writer, value_.versionFormat)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FwupdFirmwareVersionInfo").append(')')
    }
}
