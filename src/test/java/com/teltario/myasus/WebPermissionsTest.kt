/*
 * Checks how the activity and its WebChromeClient handle runtime permissions: camera and
 * microphone at start, geolocation prompts from pages, and page media requests. Two fakes record
 * what the client answers, one for geolocation callbacks and one for PermissionRequest grants and
 * denials. answerPermissions feeds the user's choice back through the activity's own result
 * dispatch, as the system dialog would. promptAndAnswer first answers the startup request, then
 * raises a geolocation prompt and answers the location request that follows.
 */
package com.teltario.myasus

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPermissionsTest {
    class Answer : GeolocationPermissions.Callback {
        /**
         * Stays null until the client calls back, which is how the tests tell a deferred answer
         * from an immediate one.
         */
        var answer: Triple<String, Boolean, Boolean>? = null
        override fun invoke(origin: String, allow: Boolean, retain: Boolean) {
            answer = Triple(origin, allow, retain)
        }
    }

    class Request(private val origin: String) : PermissionRequest() {
        var granted: List<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse(origin)
        /**
         * Always asks for both video and audio capture, so a grant is expected to echo both.
         */
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
        override fun grant(resources: Array<out String>) { granted = resources.toList() }
        override fun deny() { denied = true }
    }

    /** The user's answer to the last permission dialog, delivered the way Android delivers it. */
    private fun answerPermissions(activity: Activity, grant: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        // The result repeats the requested names with the same grant value for each one, in the
        // extras that Activity reads back.
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { grant })
        // This dispatch method is not public, so it is called by reflection; it passes the result
        // on to onRequestPermissionsResult with the original request code.
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, result)
    }

    private fun promptAndAnswer(grant: Int): Answer {
        val activity = startActivity()
        // Answers the camera and microphone request from startup first, so the next
        // lastRequestedPermission is the location one.
        answerPermissions(activity, PERMISSION_GRANTED)
        val answer = Answer()
        shadowOf(activity.webView).webChromeClient.onGeolocationPermissionsShowPrompt("https://cdn.vendor.example", answer)
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt must lead to a request for fine and coarse location, while the callback stays
        // unanswered until the user replies.
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertNull(answer.answer)
        answerPermissions(activity, grant)
        return answer
    }

    @Test
    fun startAsksForCameraAndMicrophoneAndPortalGeolocationIsAnsweredAfterLocationPermission() {
        assertArrayEquals(arrayOf(CAMERA, RECORD_AUDIO), shadowOf(startActivity()).lastRequestedPermission.requestedPermissions)
        // A granted location permission yields allow true with retain false, so the WebView is not
        // told to remember the origin.
        assertEquals(Triple("https://cdn.vendor.example", true, false), promptAndAnswer(PERMISSION_GRANTED).answer)
    }

    @Test
    fun refusedLocationPermissionRefusesThePrompt() {
        // A denial is passed on as allow false, also not retained.
        assertEquals(Triple("https://cdn.vendor.example", false, false), promptAndAnswer(PERMISSION_DENIED).answer)
    }

    @Test
    fun geolocationFromAnotherHostIsRefusedWithoutAsking() {
        val activity = startActivity()
        val answer = Answer()
        shadowOf(activity.webView).webChromeClient.onGeolocationPermissionsShowPrompt("https://evilvendor.example", answer)
        shadowOf(Looper.getMainLooper()).idle()
        // A foreign origin is refused at once without a new system request; the last request is
        // still the startup one for camera and microphone.
        assertEquals(Triple("https://evilvendor.example", false, false), answer.answer)
        assertArrayEquals(arrayOf(CAMERA, RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun pagePermissionsAreGrantedToVendorHostsOnly() {
        val client = shadowOf(startWebView()).webChromeClient
        val portal = Request("https://cdn.vendor.example")
        client.onPermissionRequest(portal)
        // The portal's host is granted exactly the resources it asked for, in the same order.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), portal.granted)
        val other = Request("https://evilvendor.example")
        client.onPermissionRequest(other)
        // Other hosts are denied and granted nothing.
        assertEquals(true, other.denied)
        assertNull(other.granted)
    }
}
