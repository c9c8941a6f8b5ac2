/*
 * Reads and writes NonRemovableBlockDeviceInfoResponse as a JSON object holding one "deviceInfos"
 * array. The array goes through an adapter that Moshi builds for
 * List<NonRemovableBlockDeviceInfo>, which hands each element to that type's own adapter. Because
 * of this, the per-device rules for required, non-null keys apply to every entry. Unknown keys
 * next to the array are skipped, and output always holds exactly the one key.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class NonRemovableBlockDeviceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonRemovableBlockDeviceInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deviceInfos")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val listAdapter: JsonAdapter<List<NonRemovableBlockDeviceInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NonRemovableBlockDeviceInfo::class.java),
            emptySet(),
            "deviceInfos"
        )

    override fun fromJson(reader: JsonReader): NonRemovableBlockDeviceInfoResponse {
        var deviceInfos: List<NonRemovableBlockDeviceInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is not consumed by selectName, so both its name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only null is rejected. If
                // the key appears twice, the last array wins.
                0 -> deviceInfos = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceInfos", "deviceInfos", reader)
            }
        }
        reader.endObject()

        // A missing "deviceInfos" throws, so an input of {} is rejected.
        return NonRemovableBlockDeviceInfoResponse(
            deviceInfos ?: throw Util.missingProperty("deviceInfos", "deviceInfos", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NonRemovableBlockDeviceInfoResponse?
    ) {
        // A null value must be handled by wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceInfos")
        listAdapter.toJson(writer, value.deviceInfos)
        writer.endObject()
    }

    /**
     * 57 is the label's length: 20 + 35 for the type name + 2 for the parentheses.
     */
    override fun toString(): String =
        buildString(57) { append("GeneratedJsonAdapter(NonRemovableBlockDeviceInfoResponse)") }
}
