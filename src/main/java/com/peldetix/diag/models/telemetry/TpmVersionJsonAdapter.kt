/*
 * Converts TpmVersion to and from a JSON object with seven required keys, using four adapters
 * fetched once at construction. One handles GscVersion, a long adapter handles family,
 * manufacturer and tpmModel, a double adapter handles specLevel and firmwareVersion, and a string
 * adapter handles vendorSpecific. fromJson accepts any key order, ignores unknown keys and builds
 * the object only after endObject. toJson writes the seven keys in declaration order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import monitor.GscVersion

class TpmVersionJsonAdapter(moshi: Moshi) : JsonAdapter<TpmVersion>() {

  /**
   * The position of each name is the index selectName returns, and it must match the when branches
   * 0 to 6. For example, vendorSpecific is 6.
   */
  val options = JsonReader.Options.of("gscVersion", "family", "specLevel", "manufacturer", "tpmModel",
    "firmwareVersion", "vendorSpecific")
  val gscVersionAdapter = moshi.adapter<GscVersion>(GscVersion::class.java, emptySet(), "gscVersion")
  /**
   * Reused for family, manufacturer and tpmModel even though it is requested under the name
   * family, so all three share its parsing.
   */
  val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "family")
  /**
   * Likewise shared by specLevel and firmwareVersion, which are both doubles in the model.
   */
  val doubleAdapter = moshi.adapter<Double>(java.lang.Double.TYPE, emptySet(), "specLevel")
  val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "vendorSpecific")

  override fun toString(): String = "GeneratedJsonAdapter(TpmVersion)"

  override fun fromJson(reader: JsonReader): TpmVersion {
    var gscVersion: GscVersion? = null
    var family: Long? = null
    var specLevel: Double? = null
    var manufacturer: Long? = null
    var tpmModel: Long? = null
    var firmwareVersion: Double? = null
    var vendorSpecific: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Every branch throws unexpectedNull on an explicit JSON null, naming the key that held it,
      // before any later keys are read.
      when (reader.selectName(options)) {
        0 -> gscVersion = gscVersionAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("gscVersion", "gscVersion", reader)
        1 -> family = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("family",
          "family", reader)
        2 -> specLevel = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "specLevel", "specLevel", reader)
        3 -> manufacturer = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "manufacturer", "manufacturer", reader)
        4 -> tpmModel = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tpmModel",
          "tpmModel", reader)
        5 -> firmwareVersion = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "firmwareVersion", "firmwareVersion", reader)
        6 -> vendorSpecific = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "vendorSpecific", "vendorSpecific", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked here in argument order, so when several are missing the error names
    // the first one listed. For example, gscVersion is reported before family.
    return TpmVersion(
      gscVersion = gscVersion ?: throw Util.missingProperty("gscVersion", "gscVersion",
        reader),
      family = family ?: throw Util.missingProperty("family", "family", reader),
      specLevel = specLevel ?: throw Util.missingProperty("specLevel", "specLevel", reader),
      manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer",
        "manufacturer", reader),
      tpmModel = tpmModel ?: throw Util.missingProperty("tpmModel", "tpmModel", reader),
      firmwareVersion = firmwareVersion ?: throw Util.missingProperty("firmwareVersion",
        "firmwareVersion", reader),
      vendorSpecific = vendorSpecific ?: throw Util.missingProperty("vendorSpecific",
        "vendorSpecific", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TpmVersion?) {
    // A null value is refused rather than written as JSON null. Callers that need null output must
    // use the nullSafe wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gscVersion")
    gscVersionAdapter.toJson(writer, value_.gscVersion)
    writer.name("family")
    longAdapter.toJson(writer, value_.family)
    writer.name("specLevel")
    doubleAdapter.toJson(writer, value_.specLevel)
    writer.name("manufacturer")
    longAdapter.toJson(writer, value_.manufacturer)
    writer.name("tpmModel")
    longAdapter.toJson(writer, value_.tpmModel)
    writer.name("firmwareVersion")
    doubleAdapter.toJson(writer, value_.firmwareVersion)
    writer.name("vendorSpecific")
    stringAdapter.toJson(writer, value_.vendorSpecific)
    writer.endObject()
  }
}
