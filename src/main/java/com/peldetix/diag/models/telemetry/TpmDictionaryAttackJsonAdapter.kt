/*
 * Reads and writes TpmDictionaryAttack as a JSON object with four required keys. One shared long
 * adapter handles counter, threshold and lockoutSecondsRemaining, and a boolean adapter handles
 * lockoutInEffect. fromJson accepts keys in any order and ignores unknown ones. If a key repeats,
 * the later value wins, because each branch simply overwrites its local. toJson writes keys in
 * declaration order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TpmDictionaryAttackJsonAdapter(moshi: Moshi) :
  JsonAdapter<TpmDictionaryAttack>() {

  val options = JsonReader.Options.of("counter", "threshold", "lockoutInEffect",
    "lockoutSecondsRemaining")
  /**
   * Fetched once with no qualifier annotations and reused for all three long fields, so changing
   * it changes how every one of them is parsed and written.
   */
  val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "counter")
  val booleanAdapter = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "lockoutInEffect")

  override fun toString(): String = "GeneratedJsonAdapter(TpmDictionaryAttack)"

  override fun fromJson(reader: JsonReader): TpmDictionaryAttack {
    var counter: Long? = null
    var threshold: Long? = null
    var lockoutInEffect: Boolean? = null
    var lockoutSecondsRemaining: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any field throws unexpectedNull at once, before the rest of the
      // object is read.
      when (reader.selectName(options)) {
        0 -> counter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counter",
          "counter", reader)
        1 -> threshold = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
          "threshold", reader)
        2 -> lockoutInEffect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "lockoutInEffect", "lockoutInEffect", reader)
        3 -> lockoutSecondsRemaining = longAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("lockoutSecondsRemaining", "lockoutSecondsRemaining",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here. For
    // example, {"counter":3,"threshold":10,"lockoutInEffect":false} fails on
    // lockoutSecondsRemaining.
    return TpmDictionaryAttack(
      counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
      threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
      lockoutInEffect = lockoutInEffect ?: throw Util.missingProperty(
        "lockoutInEffect", "lockoutInEffect", reader),
      lockoutSecondsRemaining = lockoutSecondsRemaining ?:
        throw Util.missingProperty("lockoutSecondsRemaining", "lockoutSecondsRemaining",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TpmDictionaryAttack?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counter")
    longAdapter.toJson(writer, value_.counter)
    writer.name("threshold")
    longAdapter.toJson(writer, value_.threshold)
    writer.name("lockoutInEffect")
    booleanAdapter.toJson(writer, value_.lockoutInEffect)
    writer.name("lockoutSecondsRemaining")
    longAdapter.toJson(writer, value_.lockoutSecondsRemaining)
    writer.endObject()
  }
}
