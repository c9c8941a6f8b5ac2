/*
 * Reads and writes RoutineFinishedInfo as a JSON object through Moshi, with three required keys.
 * The detail value goes to the adapter Moshi supplies for RoutineFinishedDetailUnion, so the
 * nested object is parsed by that type's own rules, where missing inner keys are allowed. fromJson
 * collects keys in any order. It rejects explicit nulls at once and absent keys after the loop.
 * toJson writes uuid, hasPassed and detail in that order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RoutineFinishedInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RoutineFinishedInfo>() {
	private val options: Options = Options.of("uuid",
			"hasPassed", "detail")

	private val nonNullStringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "uuid")

	private val nonNullBooleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "hasPassed")

	private val nonNullRoutineFinishedDetailUnionAdapter:
			JsonAdapter<RoutineFinishedDetailUnion> =
			moshi.adapter(RoutineFinishedDetailUnion::class.java,
					emptySet(), "detail")

	override fun fromJson(reader: JsonReader): RoutineFinishedInfo? {
		var uuid: String? = null
		var hasPassed: Boolean? = null
		var detail: RoutineFinishedDetailUnion? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> uuid = nonNullStringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("uuid",
								"uuid", reader)

				// hasPassed uses a nullable local even though the property is a plain Boolean, so
				// an absent key can be told apart from false.
				1 -> hasPassed = nonNullBooleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("hasPassed",
								"hasPassed", reader)

				2 -> detail = nonNullRoutineFinishedDetailUnionAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("detail",
								"detail", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Checks run in the order uuid, hasPassed, detail, so when several keys are absent the
		// error names the first of these.
		if (uuid == null) {
			throw Util.missingProperty("uuid", "uuid", reader)
		}
		if (hasPassed == null) {
			throw Util.missingProperty("hasPassed", "hasPassed", reader)
		}
		if (detail == null) {
			throw Util.missingProperty("detail", "detail", reader)
		}

		return RoutineFinishedInfo(
				uuid = uuid,
				hasPassed = hasPassed,
				detail = detail
		)
	}

	override fun toJson(writer: JsonWriter, value: RoutineFinishedInfo?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("uuid")
		nonNullStringAdapter.toJson(writer, value.uuid)

		writer.name("hasPassed")
		nonNullBooleanAdapter.toJson(writer, value.hasPassed)

		writer.name("detail")
		nonNullRoutineFinishedDetailUnionAdapter.toJson(writer, value.detail)

		writer.endObject()
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(RoutineFinishedInfo)"
}
