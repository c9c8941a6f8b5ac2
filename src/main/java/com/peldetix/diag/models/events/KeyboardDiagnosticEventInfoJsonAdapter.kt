/*
 * Converts KeyboardDiagnosticEventInfo to and from a JSON object with keys "keyboardInfo",
 * "testedKeys" and "testedTopRowKeys". The nested KeyboardInfo goes through its own Moshi adapter,
 * and both key lists go through one list adapter shared between them. fromJson gathers the three
 * values in a single pass, ignoring unknown keys, and builds the object only once all three have
 * been seen. toJson writes them back in the same order.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KeyboardDiagnosticEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<KeyboardDiagnosticEventInfo>() {
    private val options =
        JsonReader.Options.of("keyboardInfo", "testedKeys", "testedTopRowKeys")

    private val keyboardInfoAdapter = moshi.adapter<KeyboardInfo>(KeyboardInfo::class.java,
        emptySet(), "keyboardInfo")

    /**
     * Built from a parameterized List type with boxed Long elements, since a JVM list holds
     * objects. The same instance decodes and encodes both testedKeys and testedTopRowKeys, despite
     * the single name argument.
     */
    private val listAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "testedKeys")

    override fun fromJson(reader: JsonReader): KeyboardDiagnosticEventInfo? {
        var keyboardInfo: KeyboardInfo? = null
        var testedKeys: List<Long>? = null
        var testedTopRowKeys: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keyboardInfo = keyboardInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keyboardInfo", "keyboardInfo", reader)
                // Null for either list throws unexpectedNull, while an empty JSON array is
                // accepted and yields an empty list.
                1 -> testedKeys = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testedKeys", "testedKeys", reader)
                2 -> testedTopRowKeys = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testedTopRowKeys", "testedTopRowKeys", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Each of the three keys must have appeared; the first absent one, checked in this order,
        // triggers missingProperty.
        return KeyboardDiagnosticEventInfo(
            keyboardInfo = keyboardInfo ?: throw Util.missingProperty("keyboardInfo",
                "keyboardInfo", reader),
            testedKeys = testedKeys ?: throw Util.missingProperty("testedKeys", "testedKeys",
                reader),
            testedTopRowKeys = testedTopRowKeys ?: throw Util.missingProperty("testedTopRowKeys", "testedTopRowKeys",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyboardDiagnosticEventInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboardInfo")
        keyboardInfoAdapter.toJson(writer, value_.keyboardInfo)
        writer.name("testedKeys")
        listAdapter.toJson(writer, value_.testedKeys)
        writer.name("testedTopRowKeys")
        listAdapter.toJson(writer, value_.testedTopRowKeys)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length of "GeneratedJsonAdapter(KeyboardDiagnosticEventInfo)".
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(").append("KeyboardDiagnosticEventInfo").append(')')
            .toString()
    }
}
