/*
 * Reads and writes BluetoothDiscoveryRoutineResult, whose two detail fields are optional and
 * default to null, so no key is checked for null or absence. While reading, a bitmask records
 * which keys appeared. When both appeared, the primary constructor is called directly. Otherwise
 * the Kotlin defaults constructor is found by reflection, cached in constructorRef, and passed the
 * mask.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BluetoothDiscoveryRoutineResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BluetoothDiscoveryRoutineResult>() {
    val options: JsonReader.Options = JsonReader.Options
        .of("start_discovery_result", "stop_discovery_result")
    val detailsAdapter: JsonAdapter<BluetoothDiscoveryDetails?> =
        moshi.adapter(BluetoothDiscoveryDetails::class.java, emptySet(), "startDiscoveryResult")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others on later calls.
     */
    @Volatile
    var constructorRef: Constructor<BluetoothDiscoveryRoutineResult>? = null

    override fun fromJson(reader: JsonReader): BluetoothDiscoveryRoutineResult {
        var startDiscoveryResult: BluetoothDiscoveryDetails? = null
        var stopDiscoveryResult: BluetoothDiscoveryDetails? = null
        reader.beginObject()
        // All 32 bits start set. Bit 0 stands for start_discovery_result and bit 1 for
        // stop_discovery_result, and each bit is cleared once its key is read, whatever the value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDiscoveryResult = detailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    stopDiscoveryResult = detailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys appeared. With only start
        // present the mask is -2, so the reflective path runs and bit 1 tells it to default
        // stopDiscoveryResult.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BluetoothDiscoveryRoutineResult(
                startDiscoveryResult = startDiscoveryResult,
                stopDiscoveryResult = stopDiscoveryResult
            )
        }
        // Reflectively invoke the synthetic defaults constructor, then cache it
        val localConstructor: Constructor<BluetoothDiscoveryRoutineResult> =
            this.constructorRef ?: BluetoothDiscoveryRoutineResult::class.java.getDeclaredConstructor(
                BluetoothDiscoveryDetails::class.java,
                BluetoothDiscoveryDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
        // The trailing null fills the marker slot. Since both defaults are null, an absent key
        // leaves its field null.
        return localConstructor.newInstance(
            startDiscoveryResult,
            stopDiscoveryResult,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BluetoothDiscoveryRoutineResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_discovery_result")
        detailsAdapter.toJson(writer, value.startDiscoveryResult)
        writer.name("stop_discovery_result")
        detailsAdapter.toJson(writer, value.stopDiscoveryResult)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "BluetoothDiscoveryRoutineResult" + ')'
}
