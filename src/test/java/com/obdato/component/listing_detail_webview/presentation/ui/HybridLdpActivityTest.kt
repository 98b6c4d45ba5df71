/*
 * Opens the app as a guest through SplashActivity with a remote-config override link, searches
 * Austin, switches to the list and taps a drawn price label. It checks that the tap starts
 * HybridLdpActivity. It then launches that activity from the captured intent and checks that it
 * starts WebViewLdpActivity with a LAUNCH_DATA extra.
 */
package com.obdato.component.listing_detail_webview.presentation.ui

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.clickTag
import testsupport.draw
import testsupport.guestHome
import testsupport.idleFor
import testsupport.nextStarted
import testsupport.searchPlace
import testsupport.showList
import testsupport.testTags
import testsupport.within

/**
 * With the listing web page's experiment on (by the override link the app was opened with), a home tapped on
 * the Search tab's results list opens the hybrid listing screen, which hands a home for sale to the web listing page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class HybridLdpActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTappedResultOpensTheWebListingPage() {
        val app = RuntimeEnvironment.getApplication()
        // One override entry, URL-encoded into the link's overrides parameter below.
        val overrides = """[{"featureKey":"gbl2603_ldp_webview","variationKey":"v1","isEnabled":true}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
        val home = guestHome(Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).get()
        searchPlace(home, "Austin", "Austin, TX")
        showList(home)
        val root = home.window.decorView
        // Repeats idling one step and drawing the root until a listing card's price label tag is
        // present.
        within({ idleFor(1); draw(root) }) { "search_listSrp_listingCard_priceLabel" in testTags(root) }
        // nextStartedActivity removes each start it returns, so this loop empties the list and the
        // next read sees only the start caused by the tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        clickTag(root, "search_listSrp_listingCard_priceLabel")
        val hybrid = nextStarted()
        assertEquals(HybridLdpActivity::class.java.name, hybrid.component?.className)

        // Setting up the hybrid screen from the captured intent is what starts the web page
        // activity read next.
        Robolectric.buildActivity(HybridLdpActivity::class.java, hybrid).setup()
        val page = nextStarted()
        assertEquals(WebViewLdpActivity::class.java.name, page.component?.className)
        assertTrue(page.hasExtra("LAUNCH_DATA"))
    }
}
