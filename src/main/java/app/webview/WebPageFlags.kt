package app.webview

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flags the page sets on the app; flag opens the developer options panel while it is true.
 */
class WebPageFlags {
    val flag = MutableStateFlow(false)
}
