package com.teltario.myasus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.time.Duration
import android.webkit.WebView
import android.view.ViewGroup

/**
 * Starts the program under Robolectric: `mvn -q -B -o test -Dtest=StartApp`. Launches MainActivity,
 * runs the main looper, calls the WebView client's page start and finish as the WebView would, writes target/start-screenshot.png
 * and prints the URLs the WebView loaded and the scripts it evaluated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptRecordingWebView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val webView = (content.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        val shadow = Shadow.extract<ScriptRecordingWebView>(webView)
        // No page really loads here, so start and finish are called by hand with the URL just
        // loaded. Starting the page is what injects the scripts.
        shadow.webViewClient.onPageStarted(webView, shadow.lastLoadedUrl, null)
        shadow.webViewClient.onPageFinished(webView, shadow.lastLoadedUrl)
        // Runs what the page callbacks posted to the main looper before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val window = activity.window.decorView
        // Sizes come from the layout pass setup() ran; a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // A relative path resolves against the working directory, the project root under Maven,
        // where target already exists.
        val png = File("target/start-screenshot.png")
        // PNG is lossless, so the quality argument 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height}); WebView ${webView.width}x${webView.height}")
        println("Loaded URLs: ${shadow.urls}")
        shadow.scripts.forEachIndexed { i, script -> println("--- evaluated script ${i + 1} ---\n$script") }
    }
}
