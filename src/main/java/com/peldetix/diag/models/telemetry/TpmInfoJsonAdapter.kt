/*
 * Converts TpmInfo to and from a JSON object whose three values are nested objects, each handled
 * by the adapter Moshi returns for TpmVersion, TpmStatus or TpmDictionaryAttack. Parsing recurses
 * into those adapters, so a missing or null field deep inside, such as dictionaryAttack.counter,
 * fails the whole TpmInfo read. All three top-level keys are required, and they are written back
 * in a fixed order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TpmInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TpmInfo>() {

  val options = JsonReader.Options.of("version", "status", "dictionaryAttack")
  /**
   * These lookups run in the constructor, so building this adapter also resolves the adapters for
   * the nested types from the same Moshi instance.
   */
  val versionAdapter = moshi.adapter<TpmVersion>(TpmVersion::class.java, emptySet(), "version")
  val statusAdapter = moshi.adapter<TpmStatus>(TpmStatus::class.java, emptySet(), "status")
  val dictionaryAttackAdapter = moshi.adapter<TpmDictionaryAttack>(TpmDictionaryAttack::class.java,
    emptySet(), "dictionaryAttack")

  override fun toString(): String = "GeneratedJsonAdapter(TpmInfo)"

  override fun fromJson(reader: JsonReader): TpmInfo {
    var version: TpmVersion? = null
    var status: TpmStatus? = null
    var dictionaryAttack: TpmDictionaryAttack? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
          "version", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
          "status", reader)
        2 -> dictionaryAttack = dictionaryAttackAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("dictionaryAttack", "dictionaryAttack", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are assembled only after endObject, so no TpmInfo exists until the whole object,
    // including any skipped unknown keys, has been consumed.
    return TpmInfo(
      version = version ?: throw Util.missingProperty("version", "version", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      dictionaryAttack = dictionaryAttack ?:
      throw Util.missingProperty("dictionaryAttack", "dictionaryAttack", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TpmInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("dictionaryAttack")
    dictionaryAttackAdapter.toJson(writer, value_.dictionaryAttack)
    writer.endObject()
  }
}
