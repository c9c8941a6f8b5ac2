/*
 * Converts a USB event between JSON and UsbEventInfo using four delegate adapters fetched from
 * Moshi once at construction: for strings, longs, lists of strings and ConnectedState. fromJson
 * walks the object's members, sends each known name to the matching delegate by its options index,
 * and skips the rest. It constructs the result only after all six fields have been seen with
 * non-null values. toJson emits the six names in declaration order.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import diag.hardware.ConnectedState

class UsbEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UsbEventInfo>() {
  /**
   * Indexes 0 through 5 in this list are the branch numbers in fromJson, so reordering names here
   * requires renumbering there.
   */
  private val options = JsonReader.Options.of("vendor", "name", "vid", "pid", "categories",
      "event")

  /**
   * Shared by vendor and name; in the same way, longAdapter below serves both vid and pid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vendor")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "vid")

  private val categoriesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categories")

  /**
   * How ConnectedState values are spelled in JSON is decided by this delegate, not by this class.
   */
  private val eventAdapter: JsonAdapter<ConnectedState> =
      moshi.adapter(ConnectedState::class.java, emptySet(), "event")

  public override fun fromJson(reader: JsonReader): UsbEventInfo {
    var vid: Long? = null
    var pid: Long? = null
    reader.beginObject()
    var vendor: String? = null
    var name: String? = null
    var categories: List<String>? = null
    var event: ConnectedState? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vendor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // vid and pid go through the Long adapter, so a JSON number such as 1234 is read as a
        // Long, and a null value throws unexpectedNull.
        2 -> vid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
        3 -> pid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pid", "pid", reader)
        4 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories",
            reader)
        5 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in argument order, so an object missing both name and pid reports name
    // first.
    return UsbEventInfo(vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader), name = name ?:
        throw Util.missingProperty("name", "name", reader), vid = vid ?: throw Util.missingProperty("vid", "vid", reader), pid = pid ?:
        throw Util.missingProperty("pid", "pid", reader), categories = categories ?: throw Util.missingProperty("categories",
        "categories", reader), event = event ?: throw Util.missingProperty("event", "event", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: UsbEventInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vendor")
    stringAdapter.toJson(writer, value_.vendor)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("vid")
    longAdapter.toJson(writer, value_.vid)
    writer.name("pid")
    longAdapter.toJson(writer, value_.pid)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("event")
    eventAdapter.toJson(writer, value_.event)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UsbEventInfo").append(')') }
}
