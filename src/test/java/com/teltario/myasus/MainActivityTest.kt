/*
 * Drives MainActivity under Robolectric with the recording WebView shadow. The tests cover how it
 * loads the portal, injects scripts, serves portal files from assets, retries failed loads, routes
 * outside links and forwards key presses. Top-level helpers start the activity and idle the main
 * looper, dig the WebView out of the content view, and fake a main-frame request;
 * WebPermissionsTest in the same package uses them too. Tests call the shadow's WebViewClient
 * methods directly, as the real WebView would, then inspect the URLs and scripts the shadow
 * recorded.
 */
package com.teltario.myasus

import android.os.Looper
import android.view.ViewGroup
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import app.diagnostics.AsusBridge
import com.teltario.chromebook.myasus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.concurrent.thread

const val PORTAL = "https://cdn.vendor.example/app/myportal_for_al/"

fun startActivity(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Idling runs all work posted during create, start and resume, so tests see the state after
    // startup.
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

val MainActivity.webView: WebView
    get() = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as WebView

fun startWebView() = startActivity().webView

/**
 * A main-frame GET with no redirect, gesture or headers; calls differ only by URL.
 */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptRecordingWebView::class])
class MainActivityTest {
    @Test
    fun startLoadsPortalInjectsScriptsAndRegistersBridges() {
        val webView = startWebView()
        val shadow = Shadow.extract<ScriptRecordingWebView>(webView)
        assertEquals(PORTAL, shadow.lastLoadedUrl)
        // All four JavaScript interface names must be registered on the WebView by the end of
        // startup.
        for (name in listOf("TelemetryBridge", "DiagnosticsBridge", "EventBridge", "AsusBridge")) {
            assertNotNull(name, shadow.getJavascriptInterface(name))
        }
        // Page start is called by hand, as the WebView would call it, and must trigger the setup
        // scripts.
        shadow.webViewClient.onPageStarted(webView, PORTAL, null)
        val resources = RuntimeEnvironment.getApplication().resources
        // The seven raw scripts must be evaluated in exactly this order, with no other script
        // evaluated before or between them, since the whole recorded list is compared.
        val expected = listOf(R.raw.setup_environment, R.raw.setup_chrome_runtime, R.raw.setup_chrome_permissions,
            R.raw.setup_chrome_os_telemetry, R.raw.setup_chrome_os_diagnostics, R.raw.setup_chrome_os_events, R.raw.setup_asus_bridge)
            .map { id -> resources.openRawResource(id).reader().readText() }
        assertEquals(expected, shadow.scripts)

        // A request for the portal root is answered from the packaged index.html as text/html,
        // with identical text.
        val page = shadow.webViewClient.shouldInterceptRequest(webView, request(PORTAL))!!
        assertEquals("text/html", page.mimeType)
        assertEquals(RuntimeEnvironment.getApplication().assets.open("app/myportal_for_al/index.html").reader().readText(),
            page.data.reader().readText())
    }

    @Test
    fun pageThatNeverStartsIsLoadedThreeTimesAtMost() {
        val shadow = Shadow.extract<ScriptRecordingWebView>(startWebView())
        // Ten seconds of looper time without a page start let the delayed reloads run out: the
        // first load plus two more gives three entries and no more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(PORTAL, PORTAL, PORTAL), shadow.urls)
    }

    @Test
    fun portalPathsAreServedFromAssetsAndMissingOnesAnswerEmpty() {
        val webView = startWebView()
        val client = shadowOf(webView).webViewClient
        // The root without its trailing slash still gets the HTML page.
        assertEquals("text/html", client.shouldInterceptRequest(webView, request(PORTAL.removeSuffix("/")))!!.mimeType)
        // A missing file under the portal path gets a response with null data rather than a null
        // response, so the WebView does not go to the network for it.
        assertNull(client.shouldInterceptRequest(webView, request(PORTAL + "missing.js"))!!.data)
        // URLs outside the portal path return null and are left to the WebView to load normally.
        assertNull(client.shouldInterceptRequest(webView, request("https://cdn.vendor.example/other/")))
    }

    @Test
    fun startedPageIsNotLoadedAgain() {
        val webView = startWebView()
        val shadow = Shadow.extract<ScriptRecordingWebView>(webView)
        // Once the page has started, the delayed reloads seen in the previous test must not
        // happen.
        shadow.webViewClient.onPageStarted(webView, PORTAL, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(PORTAL), shadow.urls)
    }

    @Test
    fun portalNotFoundIsReloadedThreeTimesAndOtherLinksOpenOutside() {
        val activity = startActivity()
        val shadow = Shadow.extract<ScriptRecordingWebView>(activity.webView)
        val client = shadow.webViewClient
        val notFound = WebResourceResponse("text/html", null, 404, "Not Found", null, null)
        // No looper time passes here, so the four entries are the initial load plus one reload for
        // each of the first three errors; the fourth error reloads nothing.
        repeat(4) { client.onReceivedHttpError(activity.webView, request(PORTAL), notFound) }
        assertEquals(List(4) { PORTAL }, shadow.urls)

        // Portal links stay in the WebView (false); other links go to an ACTION_VIEW intent and
        // are reported as handled (true).
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request(PORTAL + "device")))
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://support.google.com/chromebook")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://support.google.com/chromebook", started.dataString)
        // A link that no installed app can open leaves the app running.
        shadowOf(activity.application).checkActivities(true)
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so this shows the client catches it and still returns true.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("unknownscheme:page")))
    }

    @Test
    fun keyPressesReachThePageOnlyWhileHijacked() {
        val webView = startWebView()
        val shadow = Shadow.extract<ScriptRecordingWebView>(webView)
        val bridge = shadow.getJavascriptInterface("AsusBridge") as AsusBridge
        // Started off the main thread, with a request id, the action name, and JSON giving the
        // back key's code.
        onBridgeThread { bridge.start("k", "hijackKey", """{"keyCode":4}""") }
        // Robolectric's WebView hands key events to no listener: call the screen's as the view would.
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener")
        fun press(code: Int) = keys.onKey(webView, code, KeyEvent(KeyEvent.ACTION_DOWN, code))
        // While hijacked, the back key is consumed and reported to the page; other keys are left
        // unhandled.
        assertTrue(press(KeyEvent.KEYCODE_BACK))
        assertFalse(press(KeyEvent.KEYCODE_A))
        // Exactly one response reaches the page: the request id plus the key code as a JSON string
        // in the data field. The A press produced none.
        assertEquals(listOf("""window.asus.response({"id":"k","data":"{\"key\":4}"})"""),
            shadow.scripts.filter { it.startsWith("window.asus") })
        onBridgeThread { bridge.stop("k") }
        // After stop with the same id, back is no longer consumed.
        assertFalse(press(KeyEvent.KEYCODE_BACK))
    }

    /** Calls the bridge from another thread, as the WebView does, while the main looper runs. */
    private fun onBridgeThread(block: () -> Unit) {
        val worker = thread { block() }
        // The main looper is stepped a millisecond at a time while the worker lives, so a bridge
        // call that waits on main-thread work can finish. The final idle runs anything it posted
        // last.
        while (worker.isAlive) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
