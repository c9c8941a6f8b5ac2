/*
 * Builds the portal WebView once and wires it to the view model. The controller gets the WebView,
 * and its three modules become page interfaces beside an AsusBridge that shares the view model. A
 * prompt state carries a pending permission action from the chrome client to a permission
 * launcher, whose result either runs or refuses that action. The developer dialog follows the view
 * model's flag, and LoginScreen is composed last.
 */
package com.teltario.myasus

import actions.PromptAction
import android.app.Activity
import android.view.KeyEvent
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.diagnostics.AsusBridge
import app.dialog.DeveloperDialog
import app.screen.PermissionRequestEffect
import app.screen.WebViewCallback
import app.screen.WebViewProvider
import app.webview.AssetPageWebViewClient
import app.webview.PermissionWebChromeClient
import kotlinx.coroutines.CoroutineScope
import viewmodel.MainViewModel

/**
 * The portal page in a WebView that reaches the device through the four JavaScript interfaces; asks
 * for camera and microphone at start, and for location when the page asks for geolocation.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreen(viewModel: MainViewModel) {
    // Needs an Activity-backed context; any other context throws ClassCastException here.
    val activity = LocalContext.current as Activity
    // Holds the permission action the page is waiting on, or null; the chrome client fills it and
    // the launcher result clears it.
    val prompt = remember { mutableStateOf<PromptAction?>(null) }
    val webView = remember {
        val controller = viewModel.controller
        WebView(activity).apply {
            settings.javaScriptEnabled = true
            webViewClient = AssetPageWebViewClient(controller, activity)
            webChromeClient = PermissionWebChromeClient(prompt)
            controller.webView = this
            // The interfaces are added before the page load at the end of this block, since
            // WebView exposes them only to pages loaded afterwards.
            addJavascriptInterface(controller.telemetryModule, "TelemetryBridge")
            addJavascriptInterface(controller.diagnosticsModule, "DiagnosticsBridge")
            addJavascriptInterface(controller.eventModule, "EventBridge")
            // The bridge gets the same loginRequest state that LoginScreen reads, so a request
            // stored there brings up the login WebView.
            val bridge = AsusBridge(this, activity, viewModel.serviceabilityManager, viewModel.loginRequest, viewModel)
            addJavascriptInterface(bridge, "AsusBridge")
            // Key presses go to the page's hijackers of that key; a hijacked key goes no further.
            setOnKeyListener { _, keyCode, event ->
                val hijacked = bridge.keyHijacker.hijackers.containsKey(keyCode)
                // Only ACTION_DOWN dispatches, but the listener also returns true for the up
                // event. A hijacked back key therefore gives one dispatch, and both of its events
                // are consumed.
                if (hijacked && event.action == KeyEvent.ACTION_DOWN) bridge.keyHijacker.dispatchToHijackers(keyCode)
                hijacked
            }
            controller.loadPageWithRetry(0)
        }
    }
    // The prompt is cleared before answering. Any single grant runs the action, for example fine
    // location denied but coarse granted. An empty result, as from a dismissed request, refuses it
    // with both flags false.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        prompt.value?.let { action ->
            prompt.value = null
            if (granted.values.any { it }) action.invoke() else action.callback.invoke(action.origin, false, false)
        }
    }
    LaunchedEffect(Unit, PermissionRequestEffect(launcher, null, 0) as suspend CoroutineScope.() -> Unit)
    // Keyed on the pending action, so each new action launches one request, and no effect exists
    // while the prompt is null.
    prompt.value?.let { LaunchedEffect(it, PermissionRequestEffect(launcher, null, 1) as suspend CoroutineScope.() -> Unit) }
    AndroidView(factory = WebViewProvider(webView, 0))
    // The page's developer-options toggle shows the panel over the page; its close button hides it.
    if (viewModel.flag.collectAsState().value) {
        DeveloperDialog.show(viewModel.optionsRepository.options.collectAsState().value, WebViewCallback(viewModel, 1),
            { viewModel.flag.value = false }, webView, currentComposer, 0)
    }
    LoginScreen(viewModel)
}
