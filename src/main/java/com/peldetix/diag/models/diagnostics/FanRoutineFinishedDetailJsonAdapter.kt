/*
 * Reads and writes FanRoutineFinishedDetail as a JSON object with passedFanIds, failedFanIds and
 * fanCountStatus, all required. One list-of-Int delegate serves both id lists and another handles
 * FanCountStatus; both come from Moshi at construction. fromJson records each value as it meets
 * its key, in any order, then builds the result after endObject. toJson emits the keys in
 * declaration order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import models.FanCountStatus

class FanRoutineFinishedDetailJsonAdapter(moshi: Moshi) : JsonAdapter<FanRoutineFinishedDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passedFanIds", "failedFanIds",
      "fanCountStatus")

  /**
   * The element type uses javaObjectType, the boxed Integer class, because a List type argument
   * cannot be the primitive int. The "passedFanIds" label only shapes lookup error messages.
   */
  private val fanIdsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "passedFanIds")

  private val fanCountStatusAdapter: JsonAdapter<FanCountStatus> =
      moshi.adapter(FanCountStatus::class.java, emptySet(), "fanCountStatus")

  override fun fromJson(reader: JsonReader): FanRoutineFinishedDetail {
    var passedFanIds: List<Int>? = null
    var failedFanIds: List<Int>? = null
    var fanCountStatus: FanCountStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list, whereas a JSON null for this key
        // throws unexpectedNull. The same holds for failedFanIds below.
        0 -> passedFanIds = fanIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("passedFanIds", "passedFanIds", reader)
        1 -> failedFanIds = fanIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failedFanIds", "failedFanIds", reader)
        2 -> fanCountStatus = fanCountStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fanCountStatus", "fanCountStatus", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A slot that is still null here means its key never appeared, so the error is
    // missingProperty, distinct from the unexpectedNull thrown for an explicit null.
    return FanRoutineFinishedDetail(
        passedFanIds = passedFanIds ?: throw Util.missingProperty("passedFanIds", "passedFanIds",
        reader),
        failedFanIds = failedFanIds ?: throw Util.missingProperty("failedFanIds", "failedFanIds",
        reader),
        fanCountStatus = fanCountStatus ?: throw Util.missingProperty("fanCountStatus",
        "fanCountStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FanRoutineFinishedDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passedFanIds")
    fanIdsAdapter.toJson(writer, value_.passedFanIds)
    writer.name("failedFanIds")
    fanIdsAdapter.toJson(writer, value_.failedFanIds)
    writer.name("fanCountStatus")
    fanCountStatusAdapter.toJson(writer, value_.fanCountStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("FanRoutineFinishedDetail").append(')') }
}
