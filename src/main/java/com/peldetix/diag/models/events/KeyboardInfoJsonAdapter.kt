/*
 * Converts KeyboardInfo to and from a JSON object with Moshi. The constructor asks the given Moshi
 * for one adapter per property type, and fromJson and toJson hand each field's value to those
 * adapters. Reading matches keys through a prebuilt options table and keeps each value in a
 * nullable local. The data class is built only after the object closes, so a missing or null field
 * fails with a Moshi error that names it. Writing emits all ten keys in a fixed order.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import diag.hardware.InputSourceType
import diag.hardware.KeyboardLayout
import diag.hardware.OsType
import diag.hardware.PowerKeyAction
import diag.hardware.StylusPresence
import diag.hardware.TopRowKey

class KeyboardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyboardInfo>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example "regionCode" is sixth and lands in branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "connectionType", "name", "physicalLayout", "mechanicalLayout", "regionCode",
            "numberPadPresent", "topRowKeys", "topRightKey", "hasAssistantKey")

    /**
     * Uses the primitive long type, matching the non-null Long property.
     */
    private val keyboardIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val connectionTypeAdapter: JsonAdapter<InputSourceType> =
        moshi.adapter(InputSourceType::class.java, emptySet(), "connectionType")

    /**
     * One String adapter serves both name and regionCode, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val physicalLayoutAdapter: JsonAdapter<OsType> =
        moshi.adapter(OsType::class.java, emptySet(), "physicalLayout")

    private val mechanicalLayoutAdapter: JsonAdapter<KeyboardLayout> =
        moshi.adapter(KeyboardLayout::class.java, emptySet(), "mechanicalLayout")

    private val numberPadPresentAdapter: JsonAdapter<StylusPresence> =
        moshi.adapter(StylusPresence::class.java, emptySet(), "numberPadPresent")

    /**
     * Types.newParameterizedType builds the List<TopRowKey> type so Moshi picks an adapter that
     * knows the element type rather than a raw list.
     */
    private val topRowKeysAdapter: JsonAdapter<List<TopRowKey>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            TopRowKey::class.java
        ), emptySet(), "topRowKeys")

    private val topRightKeyAdapter: JsonAdapter<PowerKeyAction> =
        moshi.adapter(PowerKeyAction::class.java, emptySet(), "topRightKey")

    private val hasAssistantKeyAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasAssistantKey")

    /**
     * Each key seen fills its local, a repeated key overwrites the earlier value, and keys not in
     * options are dropped.
     */
    override fun fromJson(reader: JsonReader): KeyboardInfo {
        var keyboardId: Long? = null
        var connectionType: InputSourceType? = null
        var name: String? = null
        var physicalLayout: OsType? = null
        var mechanicalLayout: KeyboardLayout? = null
        var regionCode: String? = null
        var numberPadPresent: StylusPresence? = null
        var topRowKeys: List<TopRowKey>? = null
        var topRightKey: PowerKeyAction? = null
        var hasAssistantKey: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index, or returns -1 and leaves
            // an unknown name unread.
            when (reader.selectName(options)) {
                // A JSON null for any known key is rejected at once with unexpectedNull, before
                // the missing-property checks are reached.
                0 -> keyboardId = keyboardIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> connectionType = connectionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("connectionType", "connectionType", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> physicalLayout = physicalLayoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("physicalLayout", "physicalLayout", reader)
                4 -> mechanicalLayout = mechanicalLayoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mechanicalLayout",
                        "mechanicalLayout",
                        reader
                    )
                5 -> regionCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("regionCode", "regionCode", reader)
                6 -> numberPadPresent = numberPadPresentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "numberPadPresent",
                        "numberPadPresent",
                        reader
                    )
                7 -> topRowKeys = topRowKeysAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topRowKeys", "topRowKeys", reader)
                8 -> topRightKey = topRightKeyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topRightKey", "topRightKey", reader)
                9 -> hasAssistantKey = hasAssistantKeyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "hasAssistantKey",
                        "hasAssistantKey",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means every key has been seen before the presence checks below
        // run.
        reader.endObject()
        // Arguments are checked in declaration order, so if both id and name are absent, the error
        // reports id.
        return KeyboardInfo(
            id = keyboardId ?: throw Util.missingProperty("id", "id", reader),
            connectionType = connectionType ?: throw Util.missingProperty("connectionType",
                    "connectionType", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            physicalLayout = physicalLayout ?: throw Util.missingProperty("physicalLayout",
                    "physicalLayout", reader),
            mechanicalLayout = mechanicalLayout ?: throw Util.missingProperty("mechanicalLayout",
                    "mechanicalLayout", reader),
            regionCode = regionCode ?: throw Util.missingProperty("regionCode", "regionCode",
                    reader),
            numberPadPresent = numberPadPresent ?: throw Util.missingProperty("numberPadPresent",
                    "numberPadPresent", reader),
            topRowKeys = topRowKeys ?: throw Util.missingProperty("topRowKeys", "topRowKeys",
                    reader),
            topRightKey = topRightKey ?: throw Util.missingProperty("topRightKey", "topRightKey",
                    reader),
            hasAssistantKey = hasAssistantKey ?: throw Util.missingProperty("hasAssistantKey",
                    "hasAssistantKey", reader),
        )
    }

    /**
     * A null value is refused outright; callers that need nulls must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: KeyboardInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each value through the adapter
        // chosen for its type.
        writer.beginObject()
        writer.name("id")
        keyboardIdAdapter.toJson(writer, value.id)
        writer.name("connectionType")
        connectionTypeAdapter.toJson(writer, value.connectionType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("physicalLayout")
        physicalLayoutAdapter.toJson(writer, value.physicalLayout)
        writer.name("mechanicalLayout")
        mechanicalLayoutAdapter.toJson(writer, value.mechanicalLayout)
        writer.name("regionCode")
        stringAdapter.toJson(writer, value.regionCode)
        writer.name("numberPadPresent")
        numberPadPresentAdapter.toJson(writer, value.numberPadPresent)
        writer.name("topRowKeys")
        topRowKeysAdapter.toJson(writer, value.topRowKeys)
        writer.name("topRightKey")
        topRightKeyAdapter.toJson(writer, value.topRightKey)
        writer.name("hasAssistantKey")
        hasAssistantKeyAdapter.toJson(writer, value.hasAssistantKey)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: 21 characters for the prefix and opening
     * parenthesis, 12 for KeyboardInfo, and 1 for the closing one.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("KeyboardInfo").append(')')
    }
}
