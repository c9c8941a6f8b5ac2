/*
 * Converts CameraFrameAnalysisRoutineFinishedDetail to and from a JSON object with Moshi. fromJson
 * walks the object's names once and matches each against the options table by index. It hands each
 * value to a delegate adapter and keeps the result in a nullable local. Only after endObject does
 * it insist that all three were seen. toJson writes the same three names in a fixed order through
 * the same delegates. One CameraSubtestResult adapter serves both subtest fields.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import types.CameraFrameAnalysisIssue
import types.CameraSubtestResult

    public class CameraFrameAnalysisRoutineFinishedDetailJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CameraFrameAnalysisRoutineFinishedDetail>() {
      /**
       * selectName returns an index into this list, so the branches 0, 1 and 2 in fromJson must
       * stay in step with the order of these names.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("issue",
          "privacyShutterOpenTest",
          "lensNotDirtyTest")

      private val issueAdapter: JsonAdapter<CameraFrameAnalysisIssue> =
          moshi.adapter(CameraFrameAnalysisIssue::class.java,
          emptySet(), "issue")

      /**
       * Both privacyShutterOpenTest and lensNotDirtyTest use this adapter. The
       * "privacyShutterOpenTest" argument only labels errors from this lookup.
       */
      private val testResultAdapter: JsonAdapter<CameraSubtestResult> =
          moshi.adapter(CameraSubtestResult::class.java,
          emptySet(), "privacyShutterOpenTest")

      public override fun fromJson(reader: JsonReader): CameraFrameAnalysisRoutineFinishedDetail {
        reader.beginObject()
        var issue: CameraFrameAnalysisIssue? = null
        var privacyShutterOpenTest: CameraSubtestResult? = null
        var lensNotDirtyTest: CameraSubtestResult? = null
        while (reader.hasNext()) {
          // A result of -1 means the name is not in options. The name and its value are both
          // consumed, so extra fields from the sender do not stop parsing.
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            // An explicit JSON null throws unexpectedNull here, at once. An absent key is caught
            // only after the loop, by missingProperty. If a key appears twice, the later value
            // overwrites the earlier one.
            0 -> issue = issueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue", "issue",
                reader)
            1 -> privacyShutterOpenTest = testResultAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("privacyShutterOpenTest", "privacyShutterOpenTest",
                reader)
            2 -> lensNotDirtyTest = testResultAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("lensNotDirtyTest", "lensNotDirtyTest", reader)
          }
        }
        reader.endObject()
        // For example, {"issue": ..., "lensNotDirtyTest": ...} leaves privacyShutterOpenTest null
        // after the loop, so missingProperty is thrown and names that field.
        return CameraFrameAnalysisRoutineFinishedDetail(
            issue = issue ?: throw Util.missingProperty("issue", "issue", reader),
            privacyShutterOpenTest = privacyShutterOpenTest ?: throw
                Util.missingProperty("privacyShutterOpenTest", "privacyShutterOpenTest", reader),
            lensNotDirtyTest = lensNotDirtyTest ?: throw
                Util.missingProperty("lensNotDirtyTest", "lensNotDirtyTest", reader)
        )
      }

      public override fun toJson(writer: JsonWriter, value_: CameraFrameAnalysisRoutineFinishedDetail?): Unit {
        // The parameter is nullable only to fit the JsonAdapter signature. Null output needs the
        // nullSafe() wrapper.
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in this order, because every property is non-null.
        writer.beginObject()
        writer.name("issue")
        issueAdapter.toJson(writer, value_.issue)
        writer.name("privacyShutterOpenTest")
        testResultAdapter.toJson(writer, value_.privacyShutterOpenTest)
        writer.name("lensNotDirtyTest")
        testResultAdapter.toJson(writer, value_.lensNotDirtyTest)
        writer.endObject()
      }

      /**
       * The capacity hint of 62 is exact: 21 characters of "GeneratedJsonAdapter(", 40 of the
       * class name and 1 of ')'.
       */
      public override fun toString(): String =
          buildString(62) {
            append("GeneratedJsonAdapter(").append("CameraFrameAnalysisRoutineFinishedDetail")
                .append(')')
          }
    }
