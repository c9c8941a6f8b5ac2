/*
 * Converts RoutineRunningInfoUnion to and from a JSON object with the single optional property
 * networkBandwidth. A one-bit mask records whether the property was read. If it was, the
 * constructor is called directly; otherwise a reflectively found constructor taking the mask fills
 * in the parameter's default. Unknown names are skipped, and writing always emits
 * networkBandwidth.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutineRunningInfoUnionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutineRunningInfoUnion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("networkBandwidth")

  private val nullableNetworkBandwidthRoutineRunningInfoAdapter:
      JsonAdapter<NetworkBandwidthRoutineRunningInfo?> =
      moshi.adapter<NetworkBandwidthRoutineRunningInfo>(NetworkBandwidthRoutineRunningInfo::class.java,
      emptySet(), "networkBandwidth")

  /**
   * Holds the default-filling constructor after the first read that needs it, so later reads reuse
   * it instead of repeating the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoutineRunningInfoUnion>? = null

  override fun fromJson(reader: JsonReader): RoutineRunningInfoUnion {
    var networkBandwidth: NetworkBandwidthRoutineRunningInfo? = null
    // Bit 0 stays set while networkBandwidth is unseen; -1 means every bit is set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          networkBandwidth = nullableNetworkBandwidthRoutineRunningInfoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 & ~1 = 0xfffffffe, the value reached exactly when networkBandwidth was present, even as
    // JSON null; an empty object {} leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return RoutineRunningInfoUnion(
          networkBandwidth = networkBandwidth)
    } else {
        val localConstructor: Constructor<RoutineRunningInfoUnion> =
          this.constructorRef ?: RoutineRunningInfoUnion::class.java.getDeclaredConstructor(
          NetworkBandwidthRoutineRunningInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          networkBandwidth,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RoutineRunningInfoUnion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("networkBandwidth")
    nullableNetworkBandwidthRoutineRunningInfoAdapter.toJson(writer, value.networkBandwidth)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoutineRunningInfoUnion)"
}
