/*
 * Converts NonRemovableBlockDeviceInfo objects to and from a JSON object with the keys "name",
 * "type" and "size". Reading goes through the object one key at a time and matches each name
 * against a single options table. It keeps each value in a local nullable and builds the object
 * only after endObject, so the input's key order does not matter. Writing always emits the three
 * keys in a fixed order. Both directions reuse one String adapter and one Double adapter, taken
 * from the Moshi instance at construction.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NonRemovableBlockDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonRemovableBlockDeviceInfo>() {

    /**
     * selectName returns the position in this list, so branches 0, 1 and 2 in fromJson mean name,
     * type and size; reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "size")

    /**
     * One adapter serves both string fields, name and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "size")

    override fun fromJson(reader: JsonReader): NonRemovableBlockDeviceInfo {
        var name: String? = null
        var type: String? = null
        var size: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the key and its
                    // whole value are both skipped, even when the value is a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key keeps its last value; an explicit JSON null throws instead of
                // leaving the field unset.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> size = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
            }
        }
        reader.endObject()

        // A missing key throws here, checked in the order name, type, size.
        return NonRemovableBlockDeviceInfo(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NonRemovableBlockDeviceInfo?) {
        // Callers must pass a non-null value or wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("size")
        doubleAdapter.toJson(writer, value.size)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the label's length: 20 for GeneratedJsonAdapter, 27 for the type name
     * and 2 for the parentheses.
     */
    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(NonRemovableBlockDeviceInfo)") }
}
