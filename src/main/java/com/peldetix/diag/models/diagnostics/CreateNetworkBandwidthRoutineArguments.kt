package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass

/**
 * Struct providing arguments for creating a network bandwidth routine.
 */
@JsonClass(generateAdapter = true)
class CreateNetworkBandwidthRoutineArguments
