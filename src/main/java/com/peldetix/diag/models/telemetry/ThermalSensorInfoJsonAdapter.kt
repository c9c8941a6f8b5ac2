/*
 * Converts ThermalSensorInfo to and from a JSON object with the keys name, temperatureCelsius and
 * source. Each value goes through an adapter that Moshi looks up once, when this adapter is
 * constructed. fromJson fills nullable locals as keys arrive in any order, and builds the object
 * only after endObject, so every key must be present. toJson always writes all three keys in a
 * fixed order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.network.monitor.InfoSource

class ThermalSensorInfoJsonAdapter(moshi: Moshi) :
  JsonAdapter<ThermalSensorInfo>() {

  /**
   * The order of keys here sets the index selectName returns: name is 0, temperatureCelsius is 1
   * and source is 2. Reordering this list without changing the when branches would swap fields.
   */
  val options = JsonReader.Options.of("name", "temperatureCelsius", "source")
  val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
  val temperatureAdapter = moshi.adapter<Double>(java.lang.Double.TYPE, emptySet(), "temperatureCelsius")
  val sourceAdapter = moshi.adapter<InfoSource>(InfoSource::class.java, emptySet(), "source")

  override fun toString(): String = "GeneratedJsonAdapter(ThermalSensorInfo)"

  override fun fromJson(reader: JsonReader): ThermalSensorInfo {
    var name: String? = null
    var temperatureCelsius: Double? = null
    var source: InfoSource? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        }
        1 -> {
          temperatureCelsius = temperatureAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("temperatureCelsius", "temperatureCelsius", reader)
        }
        2 -> {
          source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        }
        -1 -> {
          // selectName does not consume an unknown key, so its name and its whole value, nested or
          // not, are skipped here. For example, {"name":"cpu","zone":{...},...} ignores zone.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThermalSensorInfo(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      temperatureCelsius = temperatureCelsius ?: throw Util.missingProperty(
        "temperatureCelsius", "temperatureCelsius", reader),
      source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThermalSensorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("temperatureCelsius")
    temperatureAdapter.toJson(writer, value_.temperatureCelsius)
    writer.name("source")
    sourceAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
