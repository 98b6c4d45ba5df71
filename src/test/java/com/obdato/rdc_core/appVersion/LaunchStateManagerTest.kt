package com.obdato.rdc_core.appVersion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obdato.rdc_core.appVersion.data.internal.AppVersionSharedPrefsImpl
import com.obdato.rdc_core.appVersion.data.model.LaunchState
import com.obdato.rdc_core.appVersion.domain.internal.LaunchStateManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The launch state that the feature flags read (their first-launch wait and "newUser" attribute): the
 * first start of an install is fresh, and the next start of the same version, a new process with its
 * own manager, is a relaunch, since the first one stored the installed version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchStateManagerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theFirstStartIsFreshAndTheNextARelaunch() {
        val prefs = AppVersionSharedPrefsImpl(context)
        assertEquals(LaunchState.FRESH, LaunchStateManagerImpl(prefs, context).getLaunchState())

        val nextStart = LaunchStateManagerImpl(prefs, context)
        assertEquals(LaunchState.RELAUNCH, nextStart.getLaunchState())
        assertFalse(nextStart.isFirstLaunch())
    }
}
