/*
 * Reads and writes LogicalCpuInfo as a JSON object with six required keys, using three reusable
 * adapters: one long adapter for the clock, frequency and coreId values, one double adapter for
 * idleTimeMs and a list adapter for cStates. fromJson collects each value into a nullable local
 * and builds the object only after the closing brace, so keys may arrive in any order. toJson
 * writes them in the fixed order of options.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LogicalCpuInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogicalCpuInfo>() {
  /**
   * 36 is 21 characters for the prefix, 14 for LogicalCpuInfo and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("LogicalCpuInfo").append(')')
  }

  /**
   * Each name's position here is the number matched in fromJson's when branches, so reordering or
   * inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxClockSpeedKhz",
      "scalingMaxFrequencyKhz", "scalingCurrentFrequencyKhz", "idleTimeMs", "cStates", "coreId")

  /**
   * One instance serves all four Long properties, coreId included, even though it is requested
   * under maxClockSpeedKhz.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "maxClockSpeedKhz")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "idleTimeMs")

  // Builds the List<CpuCStateInfo> type
  private val cStatesAdapter: JsonAdapter<List<CpuCStateInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CpuCStateInfo::class.java),
      emptySet(), "cStates")

  public override fun fromJson(reader: JsonReader): LogicalCpuInfo {
    var maxClockSpeedKhz: Long? = null
    var scalingMaxFrequencyKhz: Long? = null
    var scalingCurrentFrequencyKhz: Long? = null
    var idleTimeMs: Double? = null
    var cStates: List<CpuCStateInfo>? = null
    var coreId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once via unexpectedNull rather than leaving the
      // local unset. A duplicated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> maxClockSpeedKhz = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxClockSpeedKhz", "maxClockSpeedKhz", reader)
        1 -> scalingMaxFrequencyKhz = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scalingMaxFrequencyKhz", "scalingMaxFrequencyKhz", reader)
        2 -> scalingCurrentFrequencyKhz = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scalingCurrentFrequencyKhz", "scalingCurrentFrequencyKhz", reader)
        3 -> idleTimeMs = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idleTimeMs",
            "idleTimeMs", reader)
        4 -> cStates = cStatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cStates",
            "cStates", reader)
        5 -> coreId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coreId", "coreId",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared, and missingProperty throws for the
    // first such property in argument order. For example, an object lacking both idleTimeMs and
    // coreId reports idleTimeMs.
    return LogicalCpuInfo(
        maxClockSpeedKhz = maxClockSpeedKhz ?: throw Util.missingProperty("maxClockSpeedKhz",
            "maxClockSpeedKhz", reader),
        scalingMaxFrequencyKhz = scalingMaxFrequencyKhz ?:
            throw Util.missingProperty("scalingMaxFrequencyKhz", "scalingMaxFrequencyKhz", reader),
        scalingCurrentFrequencyKhz = scalingCurrentFrequencyKhz ?: throw
            Util.missingProperty("scalingCurrentFrequencyKhz", "scalingCurrentFrequencyKhz", reader),
        idleTimeMs = idleTimeMs ?: throw Util.missingProperty("idleTimeMs", "idleTimeMs", reader),
        cStates = cStates ?: throw Util.missingProperty("cStates", "cStates", reader),
        coreId = coreId ?: throw Util.missingProperty("coreId", "coreId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LogicalCpuInfo?): Unit {
    // A null value is refused with NullPointerException, so callers that need null output must
    // call nullSafe() on this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxClockSpeedKhz")
    longAdapter.toJson(writer, value_.maxClockSpeedKhz)
    writer.name("scalingMaxFrequencyKhz")
    longAdapter.toJson(writer, value_.scalingMaxFrequencyKhz)
    writer.name("scalingCurrentFrequencyKhz")
    longAdapter.toJson(writer, value_.scalingCurrentFrequencyKhz)
    writer.name("idleTimeMs")
    doubleAdapter.toJson(writer, value_.idleTimeMs)
    writer.name("cStates")
    cStatesAdapter.toJson(writer, value_.cStates)
    writer.name("coreId")
    longAdapter.toJson(writer, value_.coreId)
    writer.endObject()
  }
}
