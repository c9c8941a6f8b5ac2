/*
 * Converts InternetConnectivityInfo to and from a JSON object whose only key is "networks". Each
 * list element goes through the NetworkInfo adapter that the Moshi instance resolves. fromJson
 * keeps the list and skips any other key, and toJson writes that single key.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class InternetConnectivityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternetConnectivityInfo>() {
  /**
   * The capacity of 46 is the exact label length: 21 characters of "GeneratedJsonAdapter(", 24 of
   * the type name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("InternetConnectivityInfo").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of(
        "networks"
  )

  // Builds the List<NetworkInfo> type
  private val networksAdapter: JsonAdapter<List<NetworkInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkInfo::class.java), emptySet(),
      "networks")

  public override fun fromJson(reader: JsonReader): InternetConnectivityInfo {
    var networks: List<NetworkInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, so that branch calls skipName
      // before skipValue. A repeated "networks" key overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> networks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networks",
            "networks", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InternetConnectivityInfo(
        networks = networks ?: throw Util.missingProperty("networks", "networks", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InternetConnectivityInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("networks")
    networksAdapter.toJson(writer, value_.networks)
    writer.endObject()
  }
}
