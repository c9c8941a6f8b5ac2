/*
 * Drives the developer options panel inside the running activity. A page-bridge call toggles the
 * panel, and the tests then find its rows by label text in the view tree, click them, and check
 * the saved options and the URLs loaded into the WebView. The options getter reads the current
 * value from the controller reached through the WebView client, so each assertion sees what the
 * last click stored. Every action idles the main looper first, so that posted UI work has
 * finished.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.diagnostics.AsusBridge
import app.options.DeveloperOptions
import app.webview.AssetPageWebViewClient
import com.teltario.myasus.ScriptRecordingWebView
import com.teltario.myasus.startActivity
import com.teltario.myasus.webView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptRecordingWebView::class], qualifiers = "w960dp-h600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeveloperDialogTest {
    private val activity = startActivity()
    private val shadow = Shadow.extract<ScriptRecordingWebView>(activity.webView)
    private val options get() = (shadow.webViewClient as AssetPageWebViewClient).controller.options.options.value

    private fun toggle() {
        (shadow.getJavascriptInterface("AsusBridge") as AsusBridge).call("1", "developerOptions.toggle", "{}")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(view: View = activity.findViewById<View>(android.R.id.content)!!): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun shown(label: String) = views().any { it is TextView && it.text == label }

    /**
     * single() throws unless exactly one TextView carries the label, so a missing or duplicated
     * row fails the test.
     */
    private fun label(label: String) = views().single { it is TextView && it.text == label }

    /**
     * The checkbox is expected to be the first child of the row that holds the label.
     */
    private fun box(label: String) = (label(label).parent as ViewGroup).getChildAt(0) as CheckBox

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageToggleOpensThePanelThatSavesOptionsOpensLinksAndCloses() {
        assertFalse(shown("Developer options"))
        toggle()
        assertTrue(shown("Developer options"))
        val root = activity.window.decorView
        // Ending drawable transitions first means the saved PNG shows the settled state rather
        // than an animation frame.
        root.jumpDrawablesToCurrentState()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/developer-panel.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        click(box("Fake device list"))
        // After clicking "Fake device list", the first option is true and the second stays false.
        assertEquals(DeveloperOptions(true, false), options)
        click(box("Always allow upgrade warranty"))
        assertEquals(DeveloperOptions(true, true), options)
        assertTrue(box("Fake device list").isChecked && box("Always allow upgrade warranty").isChecked)

        for (page in listOf("Welcome", "Device", "System")) {
            click(label(page).parent as View)
            // Each page row loads the same base URL followed by the lower-cased row label.
            assertEquals("https://downloads.vendor.example/app/companion/" + page.lowercase(), shadow.lastLoadedUrl)
        }

        click(label("Close").parent as View)
        assertFalse(shown("Developer options"))
    }

    @Test
    fun reopenedPanelShowsTheSavedOptionsAndEachBoxFlipsOnlyItsOwn() {
        toggle()
        click(box("Fake device list"))
        // A second toggle hides the panel, and the third reopens it with the saved values.
        toggle()
        assertFalse(shown("Developer options"))
        toggle()
        assertTrue(box("Fake device list").isChecked)
        assertFalse(box("Always allow upgrade warranty").isChecked)
        click(box("Always allow upgrade warranty"))
        click(box("Fake device list"))
        // Turning the second box on and the first off leaves exactly (false, true), showing that
        // each click changes only its own field.
        assertEquals(DeveloperOptions(false, true), options)
    }
}
