/*
 * Maps MarketingInfo to and from a JSON object holding one required string, "marketingName".
 * Unknown keys are skipped on read, and only that key is written.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MarketingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketingInfo>() {
  /**
   * 35 is the 21-character prefix, the 13-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("MarketingInfo").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of(
        "marketingName"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "marketingName")

  public override fun fromJson(reader: JsonReader): MarketingInfo {
    var marketingName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught later by
        // missingProperty, so the two failures are reported differently.
        0 -> marketingName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingName", "marketingName", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingInfo(
        marketingName = marketingName ?: throw Util.missingProperty("marketingName",
            "marketingName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketingInfo?): Unit {
    // Null values are rejected, so wrap this adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("marketingName")
    stringAdapter.toJson(writer, value_.marketingName)
    writer.endObject()
  }
}
