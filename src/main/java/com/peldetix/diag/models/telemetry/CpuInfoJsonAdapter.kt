/*
 * Maps CpuInfo to and from a three-key JSON object. The thread count uses Moshi's primitive long
 * adapter. The architecture and the CPU list go to whatever adapters the Moshi instance supplies
 * for AbiType and for a List of PhysicalCpuInfo, so their JSON shape is decided there. fromJson
 * accepts any key order and skips unknown keys, then fails if a key was null or missing; toJson
 * always writes all three keys.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.network.monitor.AbiType
import com.squareup.moshi.Types

class CpuInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CpuInfo>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns pick the three branches in fromJson, so this
     * order and those branch numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numTotalThreads",
      "architecture", "physicalCpus")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        java.lang.Long.TYPE, emptySet(), "numTotalThreads")

    /**
     * Resolved once at construction, so if the Moshi instance cannot provide an adapter for
     * AbiType, creating this adapter throws before any parsing happens.
     */
    private val architectureAdapter: JsonAdapter<AbiType> = moshi.adapter(
        AbiType::class.java, emptySet(), "architecture")

    /**
     * The list type comes from Types.newParameterizedType with PhysicalCpuInfo; the same call is used for the list in
     * DisplayInfoJsonAdapter.
     */
    private val physicalCpusAdapter: JsonAdapter<List<PhysicalCpuInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhysicalCpuInfo::class.java), emptySet(), "physicalCpus")

    override fun fromJson(reader: JsonReader): CpuInfo {
        var numTotalThreads: Long? = null
        var architecture: AbiType? = null
        var physicalCpus: List<PhysicalCpuInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    numTotalThreads = longAdapter.fromJson(reader)
                    if (numTotalThreads == null) {
                        throw Util.unexpectedNull("numTotalThreads", "numTotalThreads", reader)
                    }
                }
                1 -> {
                    architecture = architectureAdapter.fromJson(reader)
                    if (architecture == null) {
                        throw Util.unexpectedNull("architecture", "architecture", reader)
                    }
                }
                2 -> {
                    // The list adapter consumes the entire JSON array and delegates each element.
                    // An empty array gives an empty list, which passes the null check below.
                    physicalCpus = physicalCpusAdapter.fromJson(reader)
                    if (physicalCpus == null) {
                        throw Util.unexpectedNull("physicalCpus", "physicalCpus",
                            reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        if (numTotalThreads == null) {
            throw Util.missingProperty("numTotalThreads", "numTotalThreads", reader)
        }

        if (architecture == null) {
            throw Util.missingProperty("architecture", "architecture", reader)
        }

        if (physicalCpus == null) {
            throw Util.missingProperty("physicalCpus", "physicalCpus", reader)
        }

        // The three checks above smart-cast the locals to non-null for this positional constructor
        // call.
        return CpuInfo(numTotalThreads, architecture, physicalCpus)
    }

    override fun toJson(writer: JsonWriter, value: CpuInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numTotalThreads")
        longAdapter.toJson(writer, value.numTotalThreads)

        writer.name("architecture")
        architectureAdapter.toJson(writer, value.architecture)

        writer.name("physicalCpus")
        // The list is written through the same adapter that reads it, so output from toJson can be
        // read back by fromJson.
        physicalCpusAdapter.toJson(writer, value.physicalCpus)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is 21 for the prefix, 7 for CpuInfo and 1 for the parenthesis.
        return buildString(29) { append("GeneratedJsonAdapter(").append("CpuInfo").append(')') }
    }
}
