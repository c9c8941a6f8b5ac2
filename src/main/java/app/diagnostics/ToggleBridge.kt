package app.diagnostics

import viewmodel.MainViewModel

/**
 * Registers the page-flag toggle: each call flips pageFlags.flag and answers "".
 */
class ToggleBridge(bridge: AsusBridge, val pageFlags: MainViewModel) {
    init {
        bridge.registerCall("developerOptions.toggle") {
            // Flips rather than sets, so two calls in a row restore the previous value.
            pageFlags.flag.value = !pageFlags.flag.value
            ""
        }
    }
}
