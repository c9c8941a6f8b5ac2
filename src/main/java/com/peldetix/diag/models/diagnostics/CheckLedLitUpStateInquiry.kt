/*
 * Has no properties, so it is read from and written as an empty JSON object.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckLedLitUpStateInquiry
