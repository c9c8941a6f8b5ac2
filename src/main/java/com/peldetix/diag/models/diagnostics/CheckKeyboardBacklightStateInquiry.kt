/*
 * Carries no data, so its JSON form is an empty object.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckKeyboardBacklightStateInquiry
