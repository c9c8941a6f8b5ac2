/*
 * Converts NetworkBandwidthRoutineRunningInfo to and from a JSON object with Moshi. The
 * constructor fetches one adapter per property from the given Moshi. fromJson gathers the fields
 * into local nullables in any key order, then checks that both arrived before it builds the
 * object. toJson writes both keys in a fixed order. Keys other than the two named ones are
 * skipped, so extra fields do not fail a read.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import network.NetworkBandwidthType
import com.squareup.moshi.JsonReader.Options

class NetworkBandwidthRoutineRunningInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<NetworkBandwidthRoutineRunningInfo>() {
	/**
	 * Index order here must match the when branches in fromJson: "type" is 0 and "speedKbps" is 1.
	 */
	private val options: Options = Options.of("type",
			"speedKbps")

	private val nonNullNetworkBandwidthTypeAdapter: JsonAdapter<NetworkBandwidthType> =
			moshi.adapter(NetworkBandwidthType::class.java, emptySet(), "type")

	private val nonNullDoubleAdapter: JsonAdapter<Double> =
			moshi.adapter(Double::class.java, emptySet(), "speedKbps")

	override fun fromJson(reader: JsonReader): NetworkBandwidthRoutineRunningInfo? {
		var type: NetworkBandwidthType? = null
		var speedKbps: Double? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> type = nonNullNetworkBandwidthTypeAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("type",
								"type", reader)

				1 -> speedKbps = nonNullDoubleAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("speedKbps",
								"speedKbps", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An absent key leaves its local null. Checks run with type first, so an object missing
		// both keys reports type.
		if (type == null) {
			throw Util.missingProperty("type", "type", reader)
		}
		if (speedKbps == null) {
			throw Util.missingProperty("speedKbps", "speedKbps", reader)
		}

		return NetworkBandwidthRoutineRunningInfo(
				type = type,
				speedKbps = speedKbps
		)
	}

	override fun toJson(writer: JsonWriter, value: NetworkBandwidthRoutineRunningInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("type")
		nonNullNetworkBandwidthTypeAdapter.toJson(writer, value.type)

		writer.name("speedKbps")
		nonNullDoubleAdapter.toJson(writer, value.speedKbps)

		writer.endObject()
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(NetworkBandwidthRoutineRunningInfo)"
}
