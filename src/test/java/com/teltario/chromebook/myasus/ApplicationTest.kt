package com.teltario.chromebook.myasus

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {
    @Test
    fun startsTheManifestApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is Application)
    }
}
