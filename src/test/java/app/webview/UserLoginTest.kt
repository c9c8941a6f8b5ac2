/*
 * Tests the sign-in flow. Most tests drive the login WebView client directly with hand-built
 * requests and errors, and one test runs the whole flow from a page call inside MainActivity. The
 * client writes its outcome into a Compose mutable state: null while undecided, true once the
 * return URL is reached, and false on signup, a main-frame error or the OAuth sign-in link. The
 * PostRecordingWebView shadow captures the form post, so the sign-in request can be checked
 * without a network.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import app.diagnostics.AsusBridge
import com.teltario.myasus.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class UserLoginTest {
    /** Robolectric's WebView shadow that also keeps what was posted. */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        /**
         * Both fields stay null until postUrl is called and then hold the last post.
         */
        var postedUrl: String? = null
        var postedData: String? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            postedUrl = url
            // The posted bytes are decoded with the platform default charset.
            postedData = String(postData)
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity)
    /**
     * null means the login has not been decided yet.
     */
    private val callback = mutableStateOf<Boolean?>(null)
    private val client = LoginWebViewClient(LoginRequest("en", "us", callback), activity)

    /**
     * Only the URL and the main-frame flag vary between requests. The other fields are fixed for a
     * plain GET.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    private fun webViews(view: View): List<WebView> =
        if (view is WebView) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) } else emptyList()

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun userLoginShowsTheSignInPageAndAnswersTheResultToThePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = main.window.decorView
        // Before login starts, the activity holds exactly one WebView, the page the bridge is
        // attached to.
        val portal = webViews(content).single()
        val asus = shadowOf(portal).getJavascriptInterface("AsusBridge") as AsusBridge

        asus.call("7", "user.login", """{"site":"us","lang":"en"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Login adds a second WebView, which is picked out as the one that is not the page.
        val login = webViews(content).single { it !== portal }
        val posted = Shadow.extract<PostRecordingWebView>(login)
        assertEquals("https://account.vendor.example/signin.aspx", posted.postedUrl)
        // The form data starts with lang and then site, even though the call's JSON lists site
        // first.
        assertTrue(posted.postedData!!.startsWith("lang=en&site=us&"))

        val returnUrl = "https://cdn.vendor.example/app/vendor_app/rfidrh47e29rsqtdpriy8jk9hyso5hf5aupm6bmj?ticket=t1"
        // Returning true shows that the client handles the return URL itself instead of loading
        // it.
        assertTrue(shadowOf(login).webViewClient.shouldOverrideUrlLoading(login, request(returnUrl)))
        shadowOf(Looper.getMainLooper()).idle()
        // The page receives a response carrying the call id "7" and the result "true". Afterwards
        // only the page's WebView is left in the view tree.
        assertEquals("""window.asus.response({"id":"7","data":"true"})""", shadowOf(portal).lastEvaluatedJavascript)
        assertEquals(listOf(portal), webViews(content))
    }

    @Test
    fun returnUrlWithTheTokenIsSuccessAndOtherPagesLoadAsUsual() {
        // Other account pages return false, so they load normally and leave the outcome undecided.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://account.vendor.example/signin.aspx?step=2")))
        assertNull(callback.value)
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://cdn.vendor.example/app/vendor_app/rfidrh47e29rsqtdpriy8jk9hyso5hf5aupm6bmj?ticket=t1")))
        assertEquals(true, callback.value)
    }

    @Test
    fun signupOpensTheBrowserAndFails() {
        // Signup is detected through the visited-history update. The browser is opened on the
        // signup address with its query removed, and the outcome becomes false.
        client.doUpdateVisitedHistory(webView, "https://account.vendor.example/signup.aspx?lang=en", false)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://account.vendor.example/signup.aspx", started.dataString)
        assertEquals(false, callback.value)
    }

    @Test
    fun onlyAMainFrameErrorFails() {
        // An error for a subresource such as an image leaves the outcome undecided. Only the
        // main-frame error sets it to false.
        client.onReceivedError(webView, request("https://account.vendor.example/logo.png", mainFrame = false), error)
        assertNull(callback.value)
        client.onReceivedError(webView, request("https://account.vendor.example/signin.aspx"), error)
        assertEquals(false, callback.value)
    }

    @Test
    fun googleSignInIsNotSignedInAndFails() {
        // The OAuth link is consumed with true. The outcome is only set to false after the main
        // looper runs, so the looper is idled before the check.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://account.vendor.example/oauth/google/?op=login")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, callback.value)
    }
}
