package net.network.monitor;

import com.squareup.moshi.Json;

/**
 * CPU architecture of a CpuInfo report.
 */
public enum AbiType {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "x86_64") X86_64,
    @Json(name = "aarch64") AARCH64
}
