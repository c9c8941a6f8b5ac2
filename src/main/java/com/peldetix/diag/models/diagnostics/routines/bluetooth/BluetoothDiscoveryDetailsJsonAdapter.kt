/*
 * Converts BluetoothDiscoveryDetails to and from a JSON object with two boolean keys,
 * hci_discovering and dbus_discovering. Both keys must be present with non-null values: a null
 * value throws during the loop, and a missing key throws after endObject. Unknown keys are
 * skipped, and output lists hci_discovering before dbus_discovering.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BluetoothDiscoveryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BluetoothDiscoveryDetails>() {
    val options: JsonReader.Options = JsonReader.Options.of("hci_discovering", "dbus_discovering")
    /**
     * This adapter decodes both flags, even though it is requested with the first property's name.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hciDiscovering")
    override fun fromJson(reader: JsonReader): BluetoothDiscoveryDetails {
        var hciDiscovering: Boolean? = null
        var dbusDiscovering: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Util messages take the Kotlin property name first and the JSON key second.
                0 -> hciDiscovering = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hciDiscovering", "hci_discovering", reader)
                1 -> dbusDiscovering = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dbusDiscovering", "dbus_discovering", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"hci_discovering": true} ends here with missingProperty for
        // dbusDiscovering, reported under the JSON key dbus_discovering.
        return BluetoothDiscoveryDetails(
            hciDiscovering = hciDiscovering
                ?: throw Util.missingProperty("hciDiscovering", "hci_discovering", reader),
            dbusDiscovering = dbusDiscovering
                ?: throw Util.missingProperty("dbusDiscovering", "dbus_discovering", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BluetoothDiscoveryDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hci_discovering")
        booleanAdapter.toJson(writer, value.hciDiscovering)
        writer.name("dbus_discovering")
        booleanAdapter.toJson(writer, value.dbusDiscovering)
        writer.endObject()
    }

    /**
     * The capacity 47 is exactly the length of the text built below.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BluetoothDiscoveryDetails").append(')')
    }
}
