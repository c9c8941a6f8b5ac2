package app.webview;

import app.options.DeveloperOptions;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the developer options (the view model's optionsRepository, which WebPageController holds).
 */
public final class WebOptions {
    /**
     * Both options start false until the panel changes them.
     */
    public final MutableStateFlow<DeveloperOptions> options = StateFlowKt.MutableStateFlow(new DeveloperOptions(false, false));
}
