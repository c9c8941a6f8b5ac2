/*
 * Converts EmbeddedDisplayInfo to and from JSON objects with Moshi. It uses one delegate adapter
 * per value type, each obtained from the Moshi instance at construction. Reading matches each key
 * against a fixed name table and parses the value into a nullable local. The object is built only
 * after the closing brace, so an explicit null and an absent key both end in an exception. Writing
 * emits all fifteen properties in one fixed order through the same delegates. Besides its delegate
 * adapters, the instance keeps no state between calls.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.DisplayType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmbeddedDisplayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmbeddedDisplayInfo>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson are numbered to match. For example, inserting a name before "displayWidth" would
     * move it from 2 to 3 and route its value into displayHeight. Names are matched exactly, so a
     * key that differs only in case falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("privacyScreenSupported",
        "privacyScreenEnabled", "displayWidth", "displayHeight", "resolutionHorizontal",
        "resolutionVertical", "refreshRate", "manufacturer", "modelId", "serialNumber",
        "manufactureWeek", "manufactureYear", "edidVersion", "inputType", "displayName")

    /**
     * One adapter per value type is shared by every property of that type, so this one also serves
     * privacyScreenEnabled. The property name given is used by Moshi for error reporting and does
     * not tie the adapter to that property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "privacyScreenSupported")

    /**
     * Serves all eight whole-number properties. On reading, a number with a fractional part such
     * as 1920.5 is rejected by the reader rather than truncated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "displayWidth")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "refreshRate")

    /**
     * Serves manufacturer, edidVersion and displayName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "manufacturer")

    /**
     * The adapter this Moshi instance supplies for DisplayType decides which JSON values are
     * accepted for inputType and how they are written.
     */
    private val inputTypeAdapter: JsonAdapter<DisplayType> = moshi.adapter(DisplayType::class.java,
        emptySet(), "inputType")

    /**
     * Reads exactly one JSON object from the reader's current position and returns a fully
     * populated EmbeddedDisplayInfo, or throws if any of the fifteen keys is null or absent.
     */
    public override fun fromJson(reader: JsonReader): EmbeddedDisplayInfo {
        reader.beginObject()
        // Every local starts null so that, after the loop, null means the key never appeared; none
        // of the properties has a default to fall back on.
        var privacyScreenSupported: Boolean? = null
        var privacyScreenEnabled: Boolean? = null
        var displayWidth: Long? = null
        var displayHeight: Long? = null
        var resolutionHorizontal: Long? = null
        var resolutionVertical: Long? = null
        var refreshRate: Double? = null
        var manufacturer: String? = null
        var modelId: Long? = null
        var serialNumber: Long? = null
        var manufactureWeek: Long? = null
        var manufactureYear: Long? = null
        var edidVersion: String? = null
        var inputType: DisplayType? = null
        var displayName: String? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, whatever its shape, so
                    // extra fields, including nested objects or arrays, are ignored instead of
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key throws at once with the property name and the
                    // reader's path, before the missing-property checks are ever reached.
                    privacyScreenSupported = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("privacyScreenSupported",
                                "privacyScreenSupported", reader)
                }
                1 -> {
                    privacyScreenEnabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("privacyScreenEnabled",
                                "privacyScreenEnabled", reader)
                }
                2 -> {
                    displayWidth = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayWidth", "displayWidth", reader)
                }
                3 -> {
                    displayHeight = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayHeight", "displayHeight", reader)
                }
                4 -> {
                    resolutionHorizontal = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resolutionHorizontal",
                                "resolutionHorizontal", reader)
                }
                5 -> {
                    resolutionVertical = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resolutionVertical",
                                "resolutionVertical", reader)
                }
                // refreshRate is the only Double property; an integer token such as 60 is read as
                // 60.0.
                6 -> {
                    refreshRate = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("refreshRate", "refreshRate", reader)
                }
                7 -> {
                    manufacturer = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                }
                8 -> {
                    modelId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("modelId", "modelId", reader)
                }
                9 -> {
                    serialNumber = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                }
                10 -> {
                    manufactureWeek = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufactureWeek", "manufactureWeek", reader)
                }
                11 -> {
                    manufactureYear = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufactureYear", "manufactureYear", reader)
                }
                12 -> {
                    edidVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("edidVersion", "edidVersion", reader)
                }
                13 -> {
                    inputType = inputTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("inputType", "inputType", reader)
                }
                14 -> {
                    displayName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayName", "displayName", reader)
                }
            }
        }
        // endObject consumes the closing brace before construction, which leaves the reader just
        // after this object for the caller.
        reader.endObject()
        // Kotlin evaluates these arguments in the order written. When several keys are absent, the
        // exception therefore names the earliest one in this list, for example
        // privacyScreenSupported ahead of displayName.
        return EmbeddedDisplayInfo(privacyScreenSupported = privacyScreenSupported ?:
                throw Util.missingProperty("privacyScreenSupported", "privacyScreenSupported",
                    reader), privacyScreenEnabled = privacyScreenEnabled ?:
                throw Util.missingProperty("privacyScreenEnabled", "privacyScreenEnabled",
                    reader), displayWidth = displayWidth ?:
                throw Util.missingProperty("displayWidth", "displayWidth", reader),
            displayHeight = displayHeight ?:
                    throw Util.missingProperty("displayHeight", "displayHeight", reader),
            resolutionHorizontal = resolutionHorizontal ?:
                    throw Util.missingProperty("resolutionHorizontal", "resolutionHorizontal",
                        reader), resolutionVertical = resolutionVertical ?:
                    throw Util.missingProperty("resolutionVertical", "resolutionVertical",
                        reader), refreshRate = refreshRate ?:
                    throw Util.missingProperty("refreshRate", "refreshRate", reader),
            manufacturer = manufacturer ?:
                        throw Util.missingProperty("manufacturer", "manufacturer", reader),
            modelId = modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
            serialNumber = serialNumber ?:
                        throw Util.missingProperty("serialNumber", "serialNumber", reader),
            manufactureWeek = manufactureWeek ?:
                        throw Util.missingProperty("manufactureWeek", "manufactureWeek", reader),
            manufactureYear = manufactureYear ?:
                        throw Util.missingProperty("manufactureYear", "manufactureYear", reader),
            edidVersion = edidVersion ?:
                        throw Util.missingProperty("edidVersion", "edidVersion", reader),
            inputType = inputType ?:
                        throw Util.missingProperty("inputType", "inputType", reader),
            displayName = displayName ?:
                        throw Util.missingProperty("displayName", "displayName", reader))
    }

    /**
     * Writes one JSON object with all fifteen properties. No property can be null, so no null
     * values are ever emitted.
     */
    public override fun toJson(writer: JsonWriter, value_: EmbeddedDisplayInfo?) {
        // Only the whole value can be null here. A caller that needs a JSON null written must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come before its value. The output order follows these calls rather
        // than the options table, though here both list the properties in the same order.
        writer.beginObject()
        writer.name("privacyScreenSupported")
        booleanAdapter.toJson(writer, value_.privacyScreenSupported)
        writer.name("privacyScreenEnabled")
        booleanAdapter.toJson(writer, value_.privacyScreenEnabled)
        writer.name("displayWidth")
        longAdapter.toJson(writer, value_.displayWidth)
        writer.name("displayHeight")
        longAdapter.toJson(writer, value_.displayHeight)
        writer.name("resolutionHorizontal")
        longAdapter.toJson(writer, value_.resolutionHorizontal)
        writer.name("resolutionVertical")
        longAdapter.toJson(writer, value_.resolutionVertical)
        writer.name("refreshRate")
        doubleAdapter.toJson(writer, value_.refreshRate)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("modelId")
        longAdapter.toJson(writer, value_.modelId)
        writer.name("serialNumber")
        longAdapter.toJson(writer, value_.serialNumber)
        writer.name("manufactureWeek")
        longAdapter.toJson(writer, value_.manufactureWeek)
        writer.name("manufactureYear")
        longAdapter.toJson(writer, value_.manufactureYear)
        writer.name("edidVersion")
        stringAdapter.toJson(writer, value_.edidVersion)
        writer.name("inputType")
        inputTypeAdapter.toJson(writer, value_.inputType)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EmbeddedDisplayInfo").append(')')
    }
}
