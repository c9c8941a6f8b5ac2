/*
 * Reads and writes RunBatteryDischargeRoutineRequest as a two-key JSON object. Both values go
 * through the single Long adapter, so they share its number parsing. The name passed to
 * moshi.adapter only labels that lookup and does not tie the adapter to lengthSeconds.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RunBatteryDischargeRoutineRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunBatteryDischargeRoutineRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length_seconds",
      "maximum_discharge_percent_allowed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lengthSeconds")

  override fun fromJson(reader: JsonReader): RunBatteryDischargeRoutineRequest {
    reader.beginObject()
    var lengthSeconds: Long? = null
    var maximumDischargePercentAllowed: Long? = null
    while (reader.hasNext()) {
      // Index 0 is length_seconds and 1 is maximum_discharge_percent_allowed, matching their order
      // in options. Reordering that list without changing these branches would swap the two
      // fields.
      when (reader.selectName(options)) {
        0 -> {
          lengthSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthSeconds",
              "length_seconds", reader)
        }
        1 -> {
          // A null read here throws at once, naming both the Kotlin property and the JSON key.
          // This is a different error from the one raised when the key is absent.
          maximumDischargePercentAllowed = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maximumDischargePercentAllowed",
              "maximum_discharge_percent_allowed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RunBatteryDischargeRoutineRequest(
        lengthSeconds = lengthSeconds ?:
            throw Util.missingProperty("lengthSeconds", "length_seconds", reader),
        maximumDischargePercentAllowed = maximumDischargePercentAllowed ?:
            throw Util.missingProperty("maximumDischargePercentAllowed",
            "maximum_discharge_percent_allowed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunBatteryDischargeRoutineRequest?) {
    // A null value is refused with the message shown; callers that need JSON null must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("length_seconds")
    longAdapter.toJson(writer, value.lengthSeconds)
    writer.name("maximum_discharge_percent_allowed")
    longAdapter.toJson(writer, value.maximumDischargePercentAllowed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunBatteryDischargeRoutineRequest)"
}
