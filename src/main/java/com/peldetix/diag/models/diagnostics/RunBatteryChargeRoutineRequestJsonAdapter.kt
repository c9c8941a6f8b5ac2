/*
 * Converts RunBatteryChargeRoutineRequest to and from a JSON object with the keys length_seconds
 * and minimum_charge_percent_required. fromJson matches each key against the options table and
 * reads both numbers through one shared Long adapter. It skips unknown keys, and after the object
 * closes it checks that both keys were seen. toJson writes the two keys in a fixed order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RunBatteryChargeRoutineRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunBatteryChargeRoutineRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length_seconds",
      "minimum_charge_percent_required")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lengthSeconds")

  override fun fromJson(reader: JsonReader): RunBatteryChargeRoutineRequest {
    reader.beginObject()
    var lengthSeconds: Long? = null
    var minimumChargePercentRequired: Long? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 or 1), or -1 when the key is not listed.
      // So key order in the JSON does not matter, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          lengthSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthSeconds",
              "length_seconds", reader)
        }
        1 -> {
          minimumChargePercentRequired = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumChargePercentRequired",
              "minimum_charge_percent_required", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both presence checks run only after endObject. For example, {"length_seconds": 30, "extra":
    // 1} reads 30, skips extra and then throws missingProperty for
    // minimum_charge_percent_required.
    return RunBatteryChargeRoutineRequest(
        lengthSeconds = lengthSeconds ?:
            throw Util.missingProperty("lengthSeconds", "length_seconds", reader),
        minimumChargePercentRequired = minimumChargePercentRequired ?:
            throw Util.missingProperty("minimumChargePercentRequired",
            "minimum_charge_percent_required", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunBatteryChargeRoutineRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("length_seconds")
    longAdapter.toJson(writer, value.lengthSeconds)
    writer.name("minimum_charge_percent_required")
    longAdapter.toJson(writer, value.minimumChargePercentRequired)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunBatteryChargeRoutineRequest)"
}
