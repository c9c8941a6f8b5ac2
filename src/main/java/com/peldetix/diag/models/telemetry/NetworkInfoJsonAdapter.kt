/*
 * Converts NetworkInfo to and from a JSON object with six required keys. Each key is read into a
 * nullable local in any order and checked once the object closes. TransportType and
 * ConnectionState go through whatever adapters the Moshi instance supplies for them. The two
 * address strings share one string adapter, ipv6Addresses uses a list-of-strings adapter and
 * signalStrength a double adapter. toJson writes all six keys in the order listed in options.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import network.ConnectionState
import network.TransportType

class NetworkInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkInfo>() {
  /**
   * 33 is 21 for the prefix, 11 for NetworkInfo and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("NetworkInfo").append(')')
  }

  /**
   * Indexes 0 to 5 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "state", "macAddress",
      "ipv4Address", "ipv6Addresses", "signalStrength")

  private val typeAdapter: JsonAdapter<TransportType> =
      moshi.adapter(TransportType::class.java, emptySet(), "type")

  private val stateAdapter: JsonAdapter<ConnectionState> =
      moshi.adapter(ConnectionState::class.java, emptySet(), "state")

  /**
   * Serves both macAddress and ipv4Address, though it is requested under macAddress.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "macAddress")

  // Builds the List<String> type
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ipv6Addresses")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "signalStrength")

  public override fun fromJson(reader: JsonReader): NetworkInfo {
    var type: TransportType? = null
    var state: ConnectionState? = null
    var macAddress: String? = null
    var ipv4Address: String? = null
    var ipv6Addresses: List<String>? = null
    var signalStrength: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1 and is skipped. A known key holding JSON null throws via
      // unexpectedNull, while an empty ipv6Addresses array is accepted as an empty list.
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        2 -> macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress", "macAddress", reader)
        3 -> ipv4Address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipv4Address", "ipv4Address", reader)
        4 -> ipv6Addresses = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipv6Addresses", "ipv6Addresses", reader)
        5 -> signalStrength = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signalStrength", "signalStrength", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, starting with type, so an object lacking both
    // type and state reports type.
    return NetworkInfo(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        macAddress = macAddress ?: throw Util.missingProperty("macAddress", "macAddress", reader),
        ipv4Address = ipv4Address ?: throw Util.missingProperty("ipv4Address", "ipv4Address",
            reader),
        ipv6Addresses = ipv6Addresses ?: throw Util.missingProperty("ipv6Addresses",
            "ipv6Addresses", reader),
        signalStrength = signalStrength ?: throw Util.missingProperty("signalStrength",
            "signalStrength", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkInfo?): Unit {
    // Null input throws, so nullable output needs nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written every time, including empty strings and an empty address list,
    // because no property is optional.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("macAddress")
    stringAdapter.toJson(writer, value_.macAddress)
    writer.name("ipv4Address")
    stringAdapter.toJson(writer, value_.ipv4Address)
    writer.name("ipv6Addresses")
    listAdapter.toJson(writer, value_.ipv6Addresses)
    writer.name("signalStrength")
    doubleAdapter.toJson(writer, value_.signalStrength)
    writer.endObject()
  }
}
