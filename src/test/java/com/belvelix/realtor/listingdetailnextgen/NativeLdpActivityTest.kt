package com.belvelix.realtor.listingdetailnextgen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvelix.realtor.functional.navigation.models.ldpparams.LdpNavigationParameters
import com.belvelix.realtor.listingdetail.di.LdpWebViewEntryPoint
import com.belvelix.realtor.navigation.ldp.LdpIntents
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.idleClock

/** Job 18: a listing picked from the results opens the native listing page, which fetches it from the server and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class NativeLdpActivityTest {

    @Test
    fun aListingFromTheResultsOpensAndShowsItsAddress() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher signs a first-time user in as a guest, whose token the page's requests carry.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup()
        idleClock { UserStore(app, Gson()).isGuestOrActiveUser() }
        val listing = RealtyEntity().apply { property_id = "4100015838"; listing_id = "94100015838"; prop_status = PropertyStatus.for_sale }
        // The intent the results list's route (LdpRouteMatcher) takes for a tapped card.
        val intent = LdpIntents(app, EntryPointAccessors.fromApplication(app, LdpWebViewEntryPoint::class.java).ldpWebViewUseCase)
            .getLdpInternalNavigationIntent(LdpNavigationParameters(listing, Settings(app)))
        assertEquals(NativeLdpActivity::class.java.name, intent.component?.className)

        // The page's Compose content asks for frame after frame; paused, the choreographer runs them only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(NativeLdpActivity::class.java, intent).setup()
        val ldp = page.get()
        idleClock { texts(ldp.window.decorView).any { "190 Maple Ave" in it } }
        assertTrue(texts(ldp.window.decorView).toString(), texts(ldp.window.decorView).any { "190 Maple Ave" in it })
        // The page closes and its last frames run, so Compose's frame clock, which later tests share, waits on none.
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.setPaused(false)
    }

    /** The texts the page shows. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
