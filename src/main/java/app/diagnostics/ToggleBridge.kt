package app.diagnostics

import app.webview.WebPageFlags

/**
 * Registers the page-flag toggle: each call flips pageFlags.flag and answers "".
 */
class ToggleBridge(bridge: AsusBridge, val pageFlags: WebPageFlags) {
    init {
        bridge.registerCall("developerOptions.toggle") {
            pageFlags.flag.value = !pageFlags.flag.value
            ""
        }
    }
}
