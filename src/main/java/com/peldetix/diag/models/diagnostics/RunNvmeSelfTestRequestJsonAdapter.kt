/*
 * Converts RunNvmeSelfTestRequest to and from a JSON object whose single key test_type holds a
 * TestDuration. Both parsing and writing hand the value to the TestDuration adapter from the Moshi
 * instance, so that adapter decides the accepted encoding.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import diagnostics.TestDuration

class RunNvmeSelfTestRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RunNvmeSelfTestRequest>() {

    /**
     * selectName matches each key against this list and returns 0 for test_type or -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("test_type")

    private val testTypeAdapter: JsonAdapter<TestDuration> =
        moshi.adapter(TestDuration::class.java,
            emptySet(),
            "testType"
        )

    override fun fromJson(reader: JsonReader): RunNvmeSelfTestRequest {
        // Stays null until test_type is read, and a repeated key overwrites it, so the last value
        // wins.
        var testType: TestDuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    testType = testTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testType", "test_type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A test_type key that never appeared fails here with missingProperty, which is separate
        // from the explicit JSON null rejected above.
        return RunNvmeSelfTestRequest(
            testType = testType
                ?: throw Util.missingProperty("testType", "test_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RunNvmeSelfTestRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("test_type")
        testTypeAdapter.toJson(writer, value.testType)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RunNvmeSelfTestRequest").append(')')
    }
}
