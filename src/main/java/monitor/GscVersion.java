package monitor;

import com.squareup.moshi.Json;

/**
 * Google security chip of a TpmVersion; Android devices have none.
 */
public enum GscVersion {
    /**
     * Moshi writes "not_gsc", so renaming the constant leaves the JSON unchanged.
     */
    @Json(name = "not_gsc") NOT_GSC
}
