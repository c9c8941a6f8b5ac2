/*
 * Runs the launcher activity and the delegation service under Robolectric to check that launching
 * hands off to a view intent and finishes at once. The launch helper builds and creates the
 * activity, asserts that it is finishing and has asked for no orientation, and returns the next
 * activity it started so the tests can inspect it.
 */
package com.teltario.chromebook.myasus

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private fun launch(intent: Intent): Pair<LauncherActivity, Intent> {
        // Only create runs, so the view intent must already be started from onCreate.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        return activity to shadowOf(activity).nextStartedActivity
    }

    private fun launcherIntent() =
        Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), LauncherActivity::class.java))

    @Test
    fun opensTheLaunchingUrlOrTheManifestDefault() {
        // A launch that carries a URL in its data forwards that exact URL, query included.
        val (_, viewUrl) = launch(launcherIntent().setData(Uri.parse("https://cdn.vendor.example/app/myportal_for_al/?page=2")))
        assertEquals(Intent.ACTION_VIEW, viewUrl.action)
        assertEquals("https://cdn.vendor.example/app/myportal_for_al/?page=2", viewUrl.dataString)

        // With no data the view intent falls back to the portal root.
        val (_, viewDefault) = launch(launcherIntent())
        assertEquals(Intent.ACTION_VIEW, viewDefault.action)
        assertEquals("https://cdn.vendor.example/app/myportal_for_al/", viewDefault.dataString)
    }

    @Test
    fun delegationServiceIsCreatedAndBound() {
        val controller = Robolectric.buildService(DelegationService::class.java).create()
        // The bind intent carries the Trusted Web Activity service action; the test checks only
        // that a binder comes back.
        assertNotNull(controller.get().onBind(Intent("android.support.customtabs.trusted.TRUSTED_WEB_ACTIVITY_SERVICE")))
    }
}
