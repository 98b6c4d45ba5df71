/*
 * Builds two platform view adapters for the same listing route, with ids 1 and 2, inside a
 * FlutterFragmentActivity and adds both views. It then disposes the first and checks that only its
 * fragment is removed.
 */
package com.obdato.entry_point

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each native platform view holds a fragment of its own in its container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtorNativePlatformViewAdapterTest {

    @Test
    fun twoViewsOfOneRouteShowTogetherAndDisposeOnlyTheirOwn() {
        val activity = Robolectric.buildActivity(FlutterFragmentActivity::class.java).setup().get()
        val params = mapOf<String, Any>("route" to "listing")
        val first = RealtorNativePlatformViewAdapter(activity, 1, params)
        val second = RealtorNativePlatformViewAdapter(activity, 2, params)
        activity.addContentView(first.getView(), ViewGroup.LayoutParams(100, 100))
        activity.addContentView(second.getView(), ViewGroup.LayoutParams(100, 100))
        // Lets pending fragment work on the main looper run.
        shadowOf(Looper.getMainLooper()).idle()

        first.dispose()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = activity.supportFragmentManager
        // Views 1 and 2 are looked up by container ids 1001 and 1002: the first finds nothing, and
        // the second is still added.
        assertEquals(listOf(false, true), listOf(fragments.findFragmentById(1001) != null, fragments.findFragmentById(1002)?.isAdded))
    }
}
