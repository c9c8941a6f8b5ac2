/*
 * Reads and writes CreateRoutineArgumentsUnion, a JSON object with seven optional keys, each
 * holding one routine's arguments and handled by that argument type's Moshi adapter. fromJson
 * records which keys were present in a bit mask. It then chooses between the plain constructor and
 * a cached reflective constructor that fills absent members with their declared defaults. toJson
 * names all seven members in a fixed order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateRoutineArgumentsUnionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateRoutineArgumentsUnion>() {
  /**
   * Each key's index here selects the when branch in fromJson and the mask bit it clears: memory
   * is bit 0, on through keyboardBacklight at bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memory", "volumeButton", "fan",
      "networkBandwidth", "ledLitUp", "cameraFrameAnalysis", "keyboardBacklight")

  private val memoryAdapter: JsonAdapter<CreateMemoryRoutineArguments?> =
      moshi.adapter<CreateMemoryRoutineArguments?>(CreateMemoryRoutineArguments::class.java,
      emptySet(), "memory")

  private val volumeButtonAdapter: JsonAdapter<CreateVolumeButtonRoutineArguments?> =
      moshi.adapter<CreateVolumeButtonRoutineArguments?>(CreateVolumeButtonRoutineArguments::class.java,
      emptySet(), "volumeButton")

  private val fanAdapter: JsonAdapter<CreateFanRoutineArguments?> =
      moshi.adapter<CreateFanRoutineArguments?>(CreateFanRoutineArguments::class.java, emptySet(),
      "fan")

  private val networkBandwidthAdapter:
      JsonAdapter<CreateNetworkBandwidthRoutineArguments?> =
      moshi.adapter<CreateNetworkBandwidthRoutineArguments?>(CreateNetworkBandwidthRoutineArguments::class.java,
      emptySet(), "networkBandwidth")

  private val ledLitUpAdapter: JsonAdapter<CreateLedLitUpRoutineArguments?> =
      moshi.adapter<CreateLedLitUpRoutineArguments?>(CreateLedLitUpRoutineArguments::class.java,
      emptySet(), "ledLitUp")

  private val cameraFrameAnalysisAdapter:
      JsonAdapter<CreateCameraFrameAnalysisRoutineArguments?> =
      moshi.adapter<CreateCameraFrameAnalysisRoutineArguments?>(CreateCameraFrameAnalysisRoutineArguments::class.java,
      emptySet(), "cameraFrameAnalysis")

  private val keyboardBacklightAdapter:
      JsonAdapter<CreateKeyboardBacklightRoutineArguments?> =
      moshi.adapter<CreateKeyboardBacklightRoutineArguments?>(CreateKeyboardBacklightRoutineArguments::class.java,
      emptySet(), "keyboardBacklight")

  @Volatile
  private var constructorRef: Constructor<CreateRoutineArgumentsUnion>? = null

  override fun fromJson(reader: JsonReader): CreateRoutineArgumentsUnion {
    var memory: CreateMemoryRoutineArguments? = null
    var volumeButton: CreateVolumeButtonRoutineArguments? = null
    var fan: CreateFanRoutineArguments? = null
    var networkBandwidth: CreateNetworkBandwidthRoutineArguments? = null
    var ledLitUp: CreateLedLitUpRoutineArguments? = null
    var cameraFrameAnalysis: CreateCameraFrameAnalysisRoutineArguments? = null
    var keyboardBacklight: CreateKeyboardBacklightRoutineArguments? = null
    // Starts with every bit set; each key read clears its own bit, so a set bit among the low
    // seven means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the required-field adapters, a JSON null is accepted here and stored as null,
          // and the bit is still cleared.
          memory = memoryAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          volumeButton = volumeButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          fan = fanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          networkBandwidth = networkBandwidthAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          ledLitUp = ledLitUpAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          cameraFrameAnalysis = cameraFrameAnalysisAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          keyboardBacklight = keyboardBacklightAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF80 has only the low seven bits clear, which happens only when all seven keys
    // appeared.
    return if (mask0 == 0xFFFFFF80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreateRoutineArgumentsUnion(
          memory = memory,
          volumeButton = volumeButton,
          fan = fan,
          networkBandwidth = networkBandwidth,
          ledLitUp = ledLitUp,
          cameraFrameAnalysis = cameraFrameAnalysis,
          keyboardBacklight = keyboardBacklight
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor = this.constructorRef ?: CreateRoutineArgumentsUnion::class.java.getDeclaredConstructor(CreateMemoryRoutineArguments::class.java,
          CreateVolumeButtonRoutineArguments::class.java, CreateFanRoutineArguments::class.java,
          CreateNetworkBandwidthRoutineArguments::class.java, CreateLedLitUpRoutineArguments::class.java,
          CreateCameraFrameAnalysisRoutineArguments::class.java,
          CreateKeyboardBacklightRoutineArguments::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: input {"fan": {...}} leaves mask0 at 0xFFFFFFFB, so bits 0, 1 and 3 to 6 stay set
      // and the constructor uses the defaults for those six members, all null in the data class;
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(
          memory,
          volumeButton,
          fan,
          networkBandwidth,
          ledLitUp,
          cameraFrameAnalysis,
          keyboardBacklight,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is named even when its member is null, and that member's adapter receives the null.
   */
  override fun toJson(writer: JsonWriter, value_: CreateRoutineArgumentsUnion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memory")
    memoryAdapter.toJson(writer, value_.memory)
    writer.name("volumeButton")
    volumeButtonAdapter.toJson(writer, value_.volumeButton)
    writer.name("fan")
    fanAdapter.toJson(writer, value_.fan)
    writer.name("networkBandwidth")
    networkBandwidthAdapter.toJson(writer, value_.networkBandwidth)
    writer.name("ledLitUp")
    ledLitUpAdapter.toJson(writer, value_.ledLitUp)
    writer.name("cameraFrameAnalysis")
    cameraFrameAnalysisAdapter.toJson(writer, value_.cameraFrameAnalysis)
    writer.name("keyboardBacklight")
    keyboardBacklightAdapter.toJson(writer, value_.keyboardBacklight)
    writer.endObject()
  }

  /**
   * 49 is 21 + 27 + 1, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateRoutineArgumentsUnion").append(')') }
}
