package com.teltario.myasus

import android.app.Activity
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.LoginPageLoader
import app.webview.LoginRequest
import app.webview.LoginWebViewClient
import viewmodel.MainViewModel

/**
 * The login page of the sign-in the page asked for (user.login), in a second WebView over the
 * portal; it goes away when the request is cleared.
 */
@Composable
fun LoginScreen(viewModel: MainViewModel) {
    // With no request, nothing is composed. The cast throws if loginRequest holds anything other
    // than a LoginRequest or null.
    val request = viewModel.loginRequest.value as LoginRequest? ?: return
    // A new request means a new key, so a fresh WebView is built instead of reusing the old one.
    key(request) {
        AndroidView { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // The cast requires this to be hosted in an Activity.
                webViewClient = LoginWebViewClient(request, context as Activity)
                LoginPageLoader(this, request).submitLogin()
            }
        }
    }
}
