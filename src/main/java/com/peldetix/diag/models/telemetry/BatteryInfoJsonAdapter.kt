/*
 * Converts BatteryInfo values to and from fourteen-field JSON objects using Moshi's streaming
 * reader and writer. fromJson reads keys in any order into nullable locals and rejects an explicit
 * null as soon as it is read. After the closing brace it checks that every field was seen, then
 * builds the object. toJson writes all fourteen keys in one fixed order. Three shared delegate
 * adapters (Int, Double and String) do the per-value work, so every field of a given type goes
 * through the same instance.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only at construction to obtain the delegate adapters. fromJson and
 * toJson keep all working state in locals, so one instance can be reused across calls.
 */
class BatteryInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatteryInfo>() {

    /**
     * Positions in this list are what selectName returns, so entry 0 is cycleCount and entry 13 is
     * temperature. Inserting or reordering a name means renumbering every branch in fromJson to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cycleCount", "voltageNow",
      "vendor", "serialNumber", "chargeFullDesign", "chargeFull", "voltageMinDesign",
      "modelName", "chargeNow", "currentNow", "technology", "status", "manufactureDate",
      "temperature")

    /**
     * Shared by cycleCount, voltageMinDesign and temperature, so those three are read as whole
     * numbers while the other voltage and charge fields go through doubleAdapter.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE,
      emptySet(), "cycleCount")

    /**
     * Shared by voltageNow, chargeFullDesign, chargeFull, chargeNow and currentNow.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(java.lang.Double.TYPE,
      emptySet(), "voltageNow")

    /**
     * Shared by the six text fields: vendor, serialNumber, modelName, technology, status and
     * manufactureDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vendor")

    /**
     * Each local starts as null, meaning "not seen yet", and a key that appears twice simply
     * overwrites the earlier value. Two failures are kept apart: an explicit JSON null for a known
     * key throws unexpectedNull at once, while a key that never appears throws missingProperty
     * only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): BatteryInfo {
        var cycleCount: Int? = null
        var voltageNow: Double? = null
        var vendor: String? = null
        var serialNumber: String? = null
        var chargeFullDesign: Double? = null
        var chargeFull: Double? = null
        var voltageMinDesign: Int? = null
        var modelName: String? = null
        var chargeNow: Double? = null
        var currentNow: Double? = null
        var technology: String? = null
        var status: String? = null
        var manufactureDate: String? = null
        var temperature: Int? = null
        // Expects the reader to be at the start of an object, so a JSON array or scalar at this
        // position fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"status":"Full","foo":[1,2]}, the first pass returns 11 and fills status. The
            // second returns -1 because foo is not in options. The loop ends when hasNext reports
            // the closing brace.
            when (reader.selectName(options)) {
                0 -> {
                  cycleCount = integerAdapter.fromJson(reader)
                  // Reached only when the delegate hands back null for a present key; the error
                  // carries the property and JSON names, which are identical for every field here.
                  if (cycleCount == null) {
                    throw Util.unexpectedNull("cycleCount", "cycleCount", reader)
                  }
                }
                1 -> {
                  voltageNow = doubleAdapter.fromJson(reader)
                  if (voltageNow == null) {
                    throw Util.unexpectedNull("voltageNow", "voltageNow", reader)
                  }
                }
                2 -> {
                  vendor = stringAdapter.fromJson(reader)
                  if (vendor == null) {
                    throw Util.unexpectedNull("vendor", "vendor", reader)
                  }
                }

                3 -> {
                  serialNumber = stringAdapter.fromJson(reader)
                  if (null == serialNumber) {
                    throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                  }
                }

                4 -> {
                  chargeFullDesign = doubleAdapter.fromJson(reader)
                  if (null == chargeFullDesign) {
                    throw Util.unexpectedNull("chargeFullDesign", "chargeFullDesign", reader)
                  }
                }

                5 -> {
                  chargeFull = doubleAdapter.fromJson(reader)
                  if (null == chargeFull) {
                    throw Util.unexpectedNull("chargeFull", "chargeFull", reader)
                  }
                }

                6 -> {
                  voltageMinDesign = integerAdapter.fromJson(reader)
                  if (null == voltageMinDesign) {
                    throw Util.unexpectedNull("voltageMinDesign", "voltageMinDesign", reader)
                  }
                }

                7 -> {
                  modelName = stringAdapter.fromJson(reader)
                  if (null == modelName) {
                    throw Util.unexpectedNull("modelName", "modelName", reader)
                  }
                }

                8 -> {
                  chargeNow = doubleAdapter.fromJson(reader)
                  if (null == chargeNow) {
                    throw Util.unexpectedNull("chargeNow", "chargeNow", reader)
                  }
                }

                9 -> {
                  currentNow = doubleAdapter.fromJson(reader)
                  if (null == currentNow) {
                    throw Util.unexpectedNull("currentNow", "currentNow", reader)
                  }
                }

                10 -> {
                  technology = stringAdapter.fromJson(reader)
                  if (null == technology) {
                    throw Util.unexpectedNull("technology", "technology", reader)
                  }
                }

                11 -> {
                  status = stringAdapter.fromJson(reader)
                  if (null == status) {
                    throw Util.unexpectedNull("status", "status", reader)
                  }
                }

                12 -> {
                  manufactureDate = stringAdapter.fromJson(reader)
                  if (null == manufactureDate) {
                    throw Util.unexpectedNull("manufactureDate", "manufactureDate", reader)
                  }
                }

                13 -> {
                  temperature = integerAdapter.fromJson(reader)
                  if (null == temperature) {
                    throw Util.unexpectedNull("temperature", "temperature", reader)
                  }
                }
                -1 -> {
                    // Both the unknown key and its whole value, however deeply nested, must be
                    // consumed; otherwise the next selectName would land on a value instead of a
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        // Consumes the closing brace so the caller's reader is left just past this object.
        reader.endObject()

        // The checks run in field order, so when several keys are absent only the first one in
        // this sequence is reported. For example, an object lacking both vendor and temperature
        // fails on vendor.
        if (cycleCount == null) {
            throw Util.missingProperty("cycleCount", "cycleCount", reader)
        }

      if (voltageNow == null) {
        throw Util.missingProperty("voltageNow", "voltageNow", reader)
      }

      if (vendor == null) {
        throw Util.missingProperty("vendor", "vendor", reader)
      }

      if (serialNumber == null) {
        throw Util.missingProperty("serialNumber", "serialNumber", reader)
      }

      if (chargeFullDesign == null) {
        throw Util.missingProperty("chargeFullDesign", "chargeFullDesign", reader)
      }

      if (chargeFull == null) {
        throw Util.missingProperty("chargeFull", "chargeFull", reader)
      }

      if (voltageMinDesign == null) {
        throw Util.missingProperty("voltageMinDesign", "voltageMinDesign", reader)
      }

      if (modelName == null) {
        throw Util.missingProperty("modelName", "modelName", reader)
      }

      if (chargeNow == null) {
        throw Util.missingProperty("chargeNow", "chargeNow", reader)
      }

      if (currentNow == null) {
        throw Util.missingProperty("currentNow", "currentNow", reader)
      }

      if (technology == null) {
        throw Util.missingProperty("technology", "technology", reader)
      }

      if (status == null) {
        throw Util.missingProperty("status", "status", reader)
      }

      if (manufactureDate == null) {
        throw Util.missingProperty("manufactureDate", "manufactureDate", reader)
      }

      if (temperature == null) {
        throw Util.missingProperty("temperature", "temperature", reader)
      }

      // Arguments are positional, so their order must match the BatteryInfo constructor. The
      // checks above smart-cast each local to non-null for this call.
      return BatteryInfo(cycleCount, voltageNow, vendor, serialNumber, chargeFullDesign, chargeFull,
        voltageMinDesign, modelName, chargeNow, currentNow, technology, status, manufactureDate,
        temperature)
    }

    /**
     * A null value is rejected rather than written as JSON null; a caller that needs null output
     * wraps the adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: BatteryInfo?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Keys are written in the same order as options and no field is ever skipped, so every
      // object this method produces carries all fourteen keys that fromJson requires.
      writer.beginObject()
      writer.name("cycleCount")
      integerAdapter.toJson(writer, value.cycleCount)

      writer.name("voltageNow")
      doubleAdapter.toJson(writer, value.voltageNow)

      writer.name("vendor")
      stringAdapter.toJson(writer, value.vendor)

      writer.name("serialNumber")
      stringAdapter.toJson(writer, value.serialNumber)

      writer.name("chargeFullDesign")
      doubleAdapter.toJson(writer, value.chargeFullDesign)

      writer.name("chargeFull")
      doubleAdapter.toJson(writer, value.chargeFull)

      writer.name("voltageMinDesign")
      integerAdapter.toJson(writer, value.voltageMinDesign)

      writer.name("modelName")
      stringAdapter.toJson(writer, value.modelName)

      writer.name("chargeNow")
      doubleAdapter.toJson(writer, value.chargeNow)

      writer.name("currentNow")
      doubleAdapter.toJson(writer, value.currentNow)

      writer.name("technology")
      stringAdapter.toJson(writer, value.technology)

      writer.name("status")
      stringAdapter.toJson(writer, value.status)

      writer.name("manufactureDate")
      stringAdapter.toJson(writer, value.manufactureDate)

      writer.name("temperature")
      integerAdapter.toJson(writer, value.temperature)

      writer.endObject()
    }

    /**
     * The capacity 33 is the exact length: 21 characters for the prefix, 11 for BatteryInfo and 1
     * for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("BatteryInfo").append(')') }
    }
}
