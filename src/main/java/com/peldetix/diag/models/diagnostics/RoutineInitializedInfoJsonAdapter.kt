/*
 * Reads and writes RoutineInitializedInfo as a single-key JSON object through Moshi. fromJson
 * keeps only the "uuid" value and skips every other key. It fails if uuid is absent or null.
 * toJson writes just that key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class RoutineInitializedInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RoutineInitializedInfo>() {
	private val options: Options = Options.of("uuid")

	private val nonNullStringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "uuid")

	override fun fromJson(reader: JsonReader): RoutineInitializedInfo? {
		var uuid: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// selectName returns 0 only for "uuid", the sole option. Any other name gives -1
				// and is skipped along with its value.
				0 -> uuid = nonNullStringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("uuid",
								"uuid", reader)

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		if (uuid == null) {
			throw Util.missingProperty("uuid", "uuid", reader)
		}

		return RoutineInitializedInfo(
				uuid = uuid
		)
	}

	override fun toJson(writer: JsonWriter, value: RoutineInitializedInfo?) {
		// Throws instead of writing null, like the other adapters here.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("uuid")
		nonNullStringAdapter.toJson(writer, value.uuid)

		writer.endObject()
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(RoutineInitializedInfo)"
}
