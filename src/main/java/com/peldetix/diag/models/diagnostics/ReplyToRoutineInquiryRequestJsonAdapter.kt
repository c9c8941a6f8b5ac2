/*
 * Reads and writes ReplyToRoutineInquiryRequest as a JSON object through Moshi. fromJson reads
 * keys in any order and hands the reply value to whatever adapter Moshi supplies for
 * RoutineInquiryReplyUnion. It builds the request only after uuid and reply have both been seen
 * with non-null values. toJson writes uuid, then reply.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class ReplyToRoutineInquiryRequestJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ReplyToRoutineInquiryRequest>() {
	private val options: Options = Options.of("uuid",
			"reply")

	private val nonNullStringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "uuid")

	private val nonNullRoutineInquiryReplyUnionAdapter:
			JsonAdapter<RoutineInquiryReplyUnion> =
			moshi.adapter(RoutineInquiryReplyUnion::class.java,
					emptySet(), "reply")

	override fun fromJson(reader: JsonReader): ReplyToRoutineInquiryRequest? {
		var uuid: String? = null
		var reply: RoutineInquiryReplyUnion? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If a key repeats, the later value overwrites the earlier one. An explicit JSON
				// null fails here, while a missing key fails after the loop.
				0 -> uuid = nonNullStringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("uuid",
								"uuid", reader)

				1 -> reply = nonNullRoutineInquiryReplyUnionAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("reply", "reply", reader)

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
		if (reply == null) {
			throw Util.missingProperty("reply", "reply", reader)
		}

		return ReplyToRoutineInquiryRequest(
				uuid = uuid,
				reply = reply
		)
	}

	override fun toJson(writer: JsonWriter, value: ReplyToRoutineInquiryRequest?) {
		// Null input is rejected rather than written as JSON null. Callers that need null support
		// must wrap this adapter with nullSafe().
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("uuid")
		nonNullStringAdapter.toJson(writer, value.uuid)

		writer.name("reply")
		nonNullRoutineInquiryReplyUnionAdapter.toJson(writer, value.reply)

		writer.endObject()
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(ReplyToRoutineInquiryRequest)"
}
