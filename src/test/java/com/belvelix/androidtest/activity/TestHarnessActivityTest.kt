/*
 * One Robolectric test, run on StartedApplication, adds a TextView to the harness's root after
 * setup and checks that the view is shown.
 */
package com.belvelix.androidtest.activity

import android.os.Looper
import android.widget.TextView
import com.belvelix.realtor.start.StartTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The UI-test harness shows the view under test in its root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.StartedApplication::class)
class TestHarnessActivityTest {

    @Test
    fun theHarnessShowsTheViewUnderTest() {
        val harness = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val view = TextView(harness).apply { text = "Under test" }
        harness.root.addView(view)
        // Idles the main looper so any work posted by adding the view runs before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // isShown needs the view and all of its ancestors to be visible and attached to a window,
        // so it fails if root is hidden or detached.
        assertTrue(view.isShown)
    }
}
