package com.raltevo.android.vhbuildertools.startup

import androidx.work.WorkManager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    /** The start makes WorkManager ready for the app's workers; the second call keeps the same one. */
    @Test
    fun startupMakesWorkManagerReadyOnce() {
        val app = RuntimeEnvironment.getApplication()
        AppStartup.initialize(app)
        val first = WorkManager.getInstance(app)
        AppStartup.initialize(app)
        assertSame(first, WorkManager.getInstance(app))
    }
}
