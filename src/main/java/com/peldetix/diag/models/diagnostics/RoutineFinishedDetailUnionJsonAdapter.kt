/*
 * Reads and writes RoutineFinishedDetailUnion as a JSON object whose four properties are all
 * optional. fromJson records in a bitmask which keys appeared. When all four did, it calls the
 * normal constructor. Otherwise it calls Kotlin's defaults constructor and passes the mask, so
 * absent properties take their declared defaults. That constructor is found by reflection once and
 * kept in constructorRef for later reads. toJson writes all four keys each time and passes null
 * values to the nullable adapters.
 */
package com.peldetix.diag.models.diagnostics

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RoutineFinishedDetailUnionJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RoutineFinishedDetailUnion>() {
	/**
	 * Volatile, so a constructor stored by one thread is visible to later reads on other threads.
	 */
	@Volatile
	private var constructorRef: Constructor<RoutineFinishedDetailUnion>? = null

	private val options: Options = Options.of("memory",
			"fan", "networkBandwidth", "cameraFrameAnalysis")

	private val nullableMemoryRoutineFinishedDetailAdapter:
			JsonAdapter<MemoryRoutineFinishedDetail?> =
			moshi.adapter(MemoryRoutineFinishedDetail::class.java, emptySet(),
					"memory")

	private val nullableFanRoutineFinishedDetailAdapter:
			JsonAdapter<FanRoutineFinishedDetail?> =
			moshi.adapter(FanRoutineFinishedDetail::class.java, emptySet(), "fan")

	private val nullableNetworkBandwidthRoutineFinishedDetailAdapter:
			JsonAdapter<NetworkBandwidthRoutineFinishedDetail?> =
			moshi.adapter(NetworkBandwidthRoutineFinishedDetail::class.java,
					emptySet(), "networkBandwidth")

	private val nullableCameraFrameAnalysisRoutineFinishedDetailAdapter:
			JsonAdapter<CameraFrameAnalysisRoutineFinishedDetail?> =
			moshi.adapter(CameraFrameAnalysisRoutineFinishedDetail::class.java,
					emptySet(), "cameraFrameAnalysis")

	override fun fromJson(reader: JsonReader): RoutineFinishedDetailUnion? {
		var memory: MemoryRoutineFinishedDetail? = null
		var fan: FanRoutineFinishedDetail? = null
		var networkBandwidth: NetworkBandwidthRoutineFinishedDetail? = null
		var cameraFrameAnalysis: CameraFrameAnalysisRoutineFinishedDetail? =
				null
		// A set bit marks a property that was not read from the JSON
		var mask = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A key present with a JSON null still clears its bit, so an explicit null is kept
				// as given rather than replaced by the default.
				0 -> {
					memory = nullableMemoryRoutineFinishedDetailAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}

				1 -> {
					fan = nullableFanRoutineFinishedDetailAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}

				2 -> {
					networkBandwidth = nullableNetworkBandwidthRoutineFinishedDetailAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}

				3 -> {
					cameraFrameAnalysis = nullableCameraFrameAnalysisRoutineFinishedDetailAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}

				-1 -> {
					// Unknown keys are skipped and leave the mask unchanged.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// -16 is -1 with its low four bits cleared, which means all four keys were read. For
		// example, -1 and ~1, ~2, ~4, ~8 applied in turn gives ...11110000.
		if (mask == -16) {
			return RoutineFinishedDetailUnion(
					memory = memory,
					fan = fan,
					networkBandwidth = networkBandwidth,
					cameraFrameAnalysis = cameraFrameAnalysis
			)
		}

		// Missing properties get their default values through the synthetic defaults constructor
		val localConstructor: Constructor<RoutineFinishedDetailUnion> = this.constructorRef
				?: RoutineFinishedDetailUnion::class.java.getDeclaredConstructor(
						MemoryRoutineFinishedDetail::class.java,
						FanRoutineFinishedDetail::class.java,
						NetworkBandwidthRoutineFinishedDetail::class.java,
						CameraFrameAnalysisRoutineFinishedDetail::class.java,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }

		// Example: if only "fan" is read, the mask is -1 and ~2 = -3. Bits 0, 2 and 3 stay set, so
		// memory, networkBandwidth and cameraFrameAnalysis take their defaults. The final null
		// fills the marker parameter.
		return localConstructor.newInstance(
				memory,
				fan,
				networkBandwidth,
				cameraFrameAnalysis,
				mask,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value: RoutineFinishedDetailUnion?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Unlike a read, a write never omits a key when its value is null.
		writer.beginObject()
		writer.name("memory")
		nullableMemoryRoutineFinishedDetailAdapter.toJson(writer, value.memory)

		writer.name("fan")
		nullableFanRoutineFinishedDetailAdapter.toJson(writer, value.fan)

		writer.name("networkBandwidth")
		nullableNetworkBandwidthRoutineFinishedDetailAdapter.toJson(writer,
				value.networkBandwidth)

		writer.name("cameraFrameAnalysis")
		nullableCameraFrameAnalysisRoutineFinishedDetailAdapter.toJson(writer,
				value.cameraFrameAnalysis)

		writer.endObject()
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(RoutineFinishedDetailUnion)"
}
