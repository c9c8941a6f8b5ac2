/*
 * Converts SensitiveSensorInfo to and from a JSON object keyed id, types and channels, handing
 * each value to a Moshi adapter created once in the constructor. fromJson accepts the keys in any
 * order and skips unknown ones. It also records in a bit mask which defaulted parameters arrived;
 * only id has a default, so only bit 0 is used. If id was read it calls the constructor directly,
 * otherwise it calls the cached reflective defaults constructor with the mask so id becomes -1.
 * toJson always writes all three keys in the same order.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import app.sensor.SensorKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SensitiveSensorInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<SensitiveSensorInfo>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is id, 1 is types, 2 is
     * channels, and -1 is any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "types", "channels")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    private val typesAdapter: JsonAdapter<List<SensorKind>> =
            moshi.adapter<List<SensorKind>>(Types.newParameterizedType(MutableList::class.java,
            SensorKind::class.java), emptySet(), "types")

    private val channelsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "channels")

    /**
     * Filled on the first fromJson call that lacks id; two threads racing here both look up and
     * store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<SensitiveSensorInfo>? = null

    /**
     * A capacity of 41 is exactly the length of GeneratedJsonAdapter(SensitiveSensorInfo).
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SensitiveSensorInfo").append(')') }

    public override fun fromJson(reader: JsonReader): SensitiveSensorInfo {
        // This 0 is only a placeholder: when id is absent, its mask bit stays set and the defaults
        // constructor uses -1 instead.
        var id: Int? = 0
        var types: List<SensorKind>? = null
        var channels: List<String>? = null
        // All bits start set, meaning "use the default"; reading a key clears that parameter's
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    types = typesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
                            "types", reader)}
                2 -> {
                    channels = channelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means id was read. types and channels have no
        // defaults, so they never touch the mask, and a missing one throws in either branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SensitiveSensorInfo(
                id!!,
                types ?: throw Util.missingProperty("types_", "types", reader),
                channels ?: throw Util.missingProperty("channels", "channels", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SensitiveSensorInfo> = this.constructorCache
                    ?: SensitiveSensorInfo::class.java.getDeclaredConstructor(Int::class.java,
                    List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                id,
                types ?: throw Util.missingProperty("types_", "types", reader),
                channels ?: throw Util.missingProperty("channels", "channels", reader),
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SensitiveSensorInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("types")
        typesAdapter.toJson(writer, value.types)
        writer.name("channels")
        channelsAdapter.toJson(writer, value.channels)
        writer.endObject()
    }
}
