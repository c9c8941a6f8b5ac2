/*
 * Reads and writes MemtesterResult as a JSON object with two required arrays, passedItems and
 * failedItems. A single list-of-MemtesterItem delegate decodes and encodes both arrays. Each
 * element is handled by whatever adapter Moshi holds for MemtesterItem. fromJson accepts the keys
 * in any order and builds the result after endObject.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import models.MemtesterItem

class MemtesterResultJsonAdapter(moshi: Moshi) : JsonAdapter<MemtesterResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passedItems", "failedItems")

  /**
   * Types.newParameterizedType gives Moshi the full List<MemtesterItem> type, since
   * List::class.java alone would lose the element type to erasure.
   */
  private val itemsAdapter: JsonAdapter<List<MemtesterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemtesterItem::class.java),
      emptySet(), "passedItems")

  override fun fromJson(reader: JsonReader): MemtesterResult {
    var passedItems: List<MemtesterItem>? = null
    var failedItems: List<MemtesterItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With input {"failedItems":[],"passedItems":[a,b]}, index 1 is met first and stores an
        // empty list, then index 0 stores two items. Both slots are set, so construction succeeds.
        0 -> passedItems = itemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("passedItems", "passedItems", reader)
        1 -> failedItems = itemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failedItems", "failedItems", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemtesterResult(
        passedItems = passedItems ?: throw Util.missingProperty("passedItems", "passedItems",
        reader),
        failedItems = failedItems ?: throw Util.missingProperty("failedItems", "failedItems",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemtesterResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passedItems")
    itemsAdapter.toJson(writer, value_.passedItems)
    writer.name("failedItems")
    itemsAdapter.toJson(writer, value_.failedItems)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("MemtesterResult").append(')') }
}
