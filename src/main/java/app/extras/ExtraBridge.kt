package app.extras

import android.content.Context
import android.content.SharedPreferences
import app.diagnostics.AsusBridge
import app.diagnostics.ResponseFetcher
import app.diagnostics.registerCall

/**
 * Prefs is the "local_storage" preferences opened in private mode; the two registered handlers
 * serve "storage.set" and "storage.get" against it.
 */
class ExtraBridge(bridge: AsusBridge, context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("local_storage", Context.MODE_PRIVATE)

    /**
     * prefs is declared above this block, so it is already set when the fetchers receive this.
     */
    init {
        bridge.registerCall("storage.set", ResponseFetcher(this, 0)::fetch)
        bridge.registerCall("storage.get", ResponseFetcher(this, 1)::fetch)
    }
}
