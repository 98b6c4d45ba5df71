/*
 * Checks a router whose only matcher is FlyAroundRouteMatcher, so any request it accepts was taken
 * by that matcher. The first test sends a flyaround link with parameters. It then reads the launch
 * intent from the router's pending target flow. The second test sends the same link without
 * parameters and expects navigate to return false.
 */
package com.belvelix.realtor.navigation.flyaround

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.belvelix.realtor.functional.navigation.models.flyaroundparams.FlyAroundNavigationParams
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A "flyaround" request opens the fly-around video page for the property. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlyAroundRouteMatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The set holds a single matcher, built with FlyAroundIntents on the test context, alongside a
     * real tracker.
     */
    private val router = AppRouter_Factory.newInstance(
        linkedSetOf<RouteMatcher>(FlyAroundRouteMatcher_Factory.newInstance(FlyAroundIntents(context))),
        RDCTrackerManager(context),
    )

    @Test
    fun aFlyAroundRequestOpensTheFlyAroundPage() = runBlocking {
        // The fourth value, "map_button", is expected back below as the fly_around_modal_trigger
        // extra.
        val params = FlyAroundNavigationParams("1234", null, "srp", "map_button")
        // navigate returns true only when a matcher took the request.
        assertTrue(router.navigate(NavigationRequest(Uri.parse("flyaround://open"), params)))

        // first() suspends until the router emits a target, which runBlocking allows. The cast
        // fails if the target is of another type.
        val intent = (router.pendingNavigationTarget.first() as FlyAroundNavigationTarget).intent
        assertEquals(FlyAroundWebViewActivity::class.java.name, intent.component?.className)
        // Shows that the parameters reach the intent as an extra.
        assertEquals("map_button", intent.getStringExtra("fly_around_modal_trigger"))
    }

    @Test
    fun aFlyAroundRequestWithoutItsParamsIsNotNavigated() = runBlocking {
        // Same URI as above but with no parameters, so the matcher depends on its parameters as
        // well as on the link.
        assertFalse(router.navigate(NavigationRequest(Uri.parse("flyaround://open"))))
    }
}
