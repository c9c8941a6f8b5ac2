/*
 * Serializes MemoryInfo as a JSON object with four required numeric keys. The three KiB amounts
 * share one long adapter, and pageFaultsSinceLastBoot uses a double adapter. fromJson gathers the
 * values in any key order, skips unknown keys and builds MemoryInfo only after endObject. toJson
 * writes the keys in the same order as options.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MemoryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemoryInfo>() {
  /**
   * 32 is 21 for the prefix, 10 for MemoryInfo and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("MemoryInfo").append(')')
  }

  /**
   * The position of each name is the index that fromJson's when branches match on, from 0 for
   * totalMemoryKiB to 3 for pageFaultsSinceLastBoot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalMemoryKiB",
      "freeMemoryKiB", "availableMemoryKiB", "pageFaultsSinceLastBoot")

  /**
   * Reused for totalMemoryKiB, freeMemoryKiB and availableMemoryKiB.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalMemoryKiB")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "pageFaultsSinceLastBoot")

  public override fun fromJson(reader: JsonReader): MemoryInfo {
    var totalMemoryKiB: Long? = null
    var freeMemoryKiB: Long? = null
    var availableMemoryKiB: Long? = null
    var pageFaultsSinceLastBoot: Double? = null
    reader.beginObject()
    // Example: for {"freeMemoryKiB":1,"extra":true,...} the first key selects index 1 and "extra"
    // selects -1. Both the name and the value of "extra" are skipped, so the loop continues at the
    // next key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalMemoryKiB = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalMemoryKiB", "totalMemoryKiB", reader)
        1 -> freeMemoryKiB = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "freeMemoryKiB", "freeMemoryKiB", reader)
        2 -> availableMemoryKiB = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "availableMemoryKiB", "availableMemoryKiB", reader)
        3 -> pageFaultsSinceLastBoot = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageFaultsSinceLastBoot", "pageFaultsSinceLastBoot", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws for the first absent property in argument order, so an object holding only
    // totalMemoryKiB reports freeMemoryKiB as missing.
    return MemoryInfo(
        totalMemoryKiB = totalMemoryKiB ?: throw Util.missingProperty("totalMemoryKiB",
            "totalMemoryKiB", reader),
        freeMemoryKiB = freeMemoryKiB ?: throw Util.missingProperty("freeMemoryKiB",
            "freeMemoryKiB", reader),
        availableMemoryKiB = availableMemoryKiB ?: throw
            Util.missingProperty("availableMemoryKiB", "availableMemoryKiB", reader),
        pageFaultsSinceLastBoot = pageFaultsSinceLastBoot ?: throw
            Util.missingProperty("pageFaultsSinceLastBoot", "pageFaultsSinceLastBoot", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MemoryInfo?): Unit {
    // Refuses null, so callers need nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalMemoryKiB")
    longAdapter.toJson(writer, value_.totalMemoryKiB)
    writer.name("freeMemoryKiB")
    longAdapter.toJson(writer, value_.freeMemoryKiB)
    writer.name("availableMemoryKiB")
    longAdapter.toJson(writer, value_.availableMemoryKiB)
    writer.name("pageFaultsSinceLastBoot")
    doubleAdapter.toJson(writer, value_.pageFaultsSinceLastBoot)
    writer.endObject()
  }
}
