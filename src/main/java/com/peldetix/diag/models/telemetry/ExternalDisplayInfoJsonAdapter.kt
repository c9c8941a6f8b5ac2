/*
 * Converts ExternalDisplayInfo to and from JSON with Moshi, following the same scheme as the
 * embedded-display adapter but without the two privacy-screen booleans. fromJson matches keys
 * against the options table, stores each parsed value in a nullable local and builds the object
 * after the closing brace. toJson writes all thirteen properties in a fixed order. Both directions
 * reject nulls: an explicit JSON null or an absent key makes the read throw, and a null value
 * passed to toJson throws at once.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.DisplayType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExternalDisplayInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExternalDisplayInfo>() {
    /**
     * These indices are what selectName returns and what the when branches in fromJson switch on.
     * They differ from the embedded adapter's table, where displayWidth is 2 rather than 0, so
     * branches cannot be copied between the two files unchanged.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayWidth", "displayHeight",
        "resolutionHorizontal", "resolutionVertical", "refreshRate", "manufacturer", "modelId",
        "serialNumber", "manufactureWeek", "manufactureYear", "edidVersion", "inputType",
        "displayName")

    /**
     * Shared by the eight whole-number properties; the field name argument only feeds Moshi's
     * error reporting.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "displayWidth")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "refreshRate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "manufacturer")

    /**
     * The adapter this Moshi instance supplies for DisplayType decides which JSON values are valid
     * for inputType.
     */
    private val inputTypeAdapter: JsonAdapter<DisplayType> = moshi.adapter(DisplayType::class.java,
        emptySet(), "inputType")

    /**
     * Reads one JSON object and returns an ExternalDisplayInfo. An object with all thirteen keys
     * plus "extra":{} yields an instance with "extra" skipped. The same object without "modelId"
     * throws, naming modelId, once the closing brace has been read.
     */
    public override fun fromJson(reader: JsonReader): ExternalDisplayInfo {
        reader.beginObject()
        // Every local starts null so that null after the loop means the key was never seen.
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
        // Keys may come in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value, nested or not, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws immediately with the property name and the
                    // reader's path.
                    displayWidth = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayWidth", "displayWidth", reader)
                }
                1 -> {
                    displayHeight = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayHeight", "displayHeight", reader)
                }
                2 -> {
                    resolutionHorizontal = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resolutionHorizontal",
                                "resolutionHorizontal", reader)
                }
                3 -> {
                    resolutionVertical = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("resolutionVertical", "resolutionVertical",
                                reader)
                }
                4 -> {
                    // refreshRate is the only Double property here; an integer token such as 60 is
                    // read as 60.0.
                    refreshRate = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("refreshRate", "refreshRate", reader)
                }
                5 -> {
                    manufacturer = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                }
                6 -> {
                    modelId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("modelId", "modelId", reader)
                }
                7 -> {
                    serialNumber = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                }
                8 -> {
                    manufactureWeek = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufactureWeek", "manufactureWeek", reader)
                }
                9 -> {
                    manufactureYear = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("manufactureYear", "manufactureYear", reader)
                }
                10 -> {
                    edidVersion = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("edidVersion", "edidVersion", reader)
                }
                11 -> {
                    inputType = inputTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("inputType", "inputType", reader)
                }
                12 -> {
                    displayName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayName", "displayName", reader)
                }
            }
        }
        // Consuming the closing brace first leaves the reader just past this object before
        // construction is attempted.
        reader.endObject()
        // Arguments are evaluated in the order written, so when several keys are missing, the
        // exception names the earliest one in this list.
        return ExternalDisplayInfo(displayWidth = displayWidth ?:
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
                    throw Util.missingProperty("inputType", "inputType", reader), displayName =
                    displayName ?:
                            throw Util.missingProperty("displayName", "displayName", reader))
    }

    /**
     * Writes all thirteen properties; since none can be null, only the whole value needs a null
     * check.
     */
    public override fun toJson(writer: JsonWriter, value_: ExternalDisplayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must precede its value, and the written order follows these calls.
        writer.beginObject()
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
     * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "ExternalDisplayInfo" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ExternalDisplayInfo").append(')')
    }
}
