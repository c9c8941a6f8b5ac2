/*
 * Maps CreateMemoryRoutineArguments to and from a JSON object holding a single required
 * whole-number key, maxTestingMemKib, read and written through Moshi's Long adapter.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateMemoryRoutineArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateMemoryRoutineArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxTestingMemKib")

  private val maxTestingMemKibAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "maxTestingMemKib")

  override fun fromJson(reader: JsonReader): CreateMemoryRoutineArguments {
    var maxTestingMemKib: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key; other keys are skipped along with their values, and a
      // repeated maxTestingMemKib keeps the last value read.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here rather than left for the missing-property check
        // after the loop.
        0 -> maxTestingMemKib = maxTestingMemKibAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxTestingMemKib", "maxTestingMemKib", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateMemoryRoutineArguments(
        maxTestingMemKib = maxTestingMemKib ?: throw Util.missingProperty("maxTestingMemKib",
            "maxTestingMemKib", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateMemoryRoutineArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxTestingMemKib")
    maxTestingMemKibAdapter.toJson(writer, value_.maxTestingMemKib)
    writer.endObject()
  }

  /**
   * 50 equals 21 for the prefix, 28 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CreateMemoryRoutineArguments").append(')') }
}
