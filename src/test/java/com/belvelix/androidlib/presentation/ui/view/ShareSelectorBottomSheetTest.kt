/*
 * Two Robolectric tests drive the listing share sheet. One walks from the listing page through the
 * 3D tours to the sheet and checks the send intent that the picked app receives. The other builds
 * the sheet directly through shareSheet and checks the order of its rows before and after More.
 * Share apps are made visible by registering text/plain ACTION_SEND filters with the shadow
 * package manager. Rows are read by laying out the RecyclerView and gathering each row's texts.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.share.ShareListingInfo
import com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.android.lib.R
import com.belvelix.ldplib.R as LdpR
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import testsupport.closeListingPage
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.shownTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.listingRepository
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** Sharing a listing from its 3D tours offers the device's share apps, and the one picked gets the listing's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareSelectorBottomSheetTest {

    private val messages = ComponentName("org.example.messages", "org.example.messages.Compose")
    /**
     * Built once per test instance; install and shareSheet work on its package manager and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Placed between the properties so that useStubServer runs after activity exists and before
     * repository and listing are created, because Kotlin runs initializers in declaration order.
     */
    init {
        useStubServer(activity)
    }

    /**
     * JUnit builds a new instance for each test, so the listing is fetched during construction for
     * every test, and the !! fails setup if the fetch returns null.
     */
    private val repository = listingRepository(activity, stubNetworking(activity))
    // The listing as the listing screen fetched it before its 3D tours opened.
    private val listing = runBlocking { repository.fetchListingDetail(PropertyIndex("4100015838", "94100015838")) }!!

    /** The 3D tour screen's share sheet, over a device whose share apps are [apps], after [lastApp] was last used. */
    private fun shareSheet(lastApp: String?, vararg apps: ComponentName): RecyclerView {
        install(*apps)
        val tours = VirtualToursSelectionViewModel(repository, SavedListingsManager(unused(), unused()), unused(), unused())
        tours.loadVirtualTours(listing.propertyIndex!!)
        // lastApp is passed through unchanged, and the !! fails the test if no sheet is created.
        ShareListingInfo().createShareSelectorBottomSheet(activity, tours.getShareListingData(), listing, lastApp, tours.getShareAnalyticsData(), null)!!
            .show(activity.supportFragmentManager, null)
        // Idling the main looper runs the fragment transaction from show, so the sheet and its
        // view exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if any other fragment is attached, so this activity must hold only the
        // sheet.
        val sheet = activity.supportFragmentManager.fragments.single() as ShareSelectorBottomSheet
        return sheet.requireView().findViewById<RecyclerView>(R.id.share_selector_recycler_view)!!
    }

    private fun install(vararg apps: ComponentName) = apps.forEach { app ->
        shadowOf(activity.packageManager).apply {
            // addActivityIfNotPresent makes repeated installs of the same component harmless.
            addActivityIfNotPresent(app)
            // Matches ACTION_SEND with text/plain, so the app answers a plain-text share query.
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        }
    }

    /**
     * Overrides the class-level Config with a different application class for this test only.
     */
    @Test
    @Config(application = StartTest.OnStubServer::class)
    fun thePickedAppGetsTheListingsText() {
        install(messages)
        // The listing page's 3D tour button, then the 3D tours' share button, once the tours show.
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave")
        ldp.findViewById<View>(LdpR.id.hero_3d_tour).performClick()
        // Built from the intent the listing page started, so the tours activity receives whatever
        // that click put into it.
        val tours = Robolectric.buildActivity(ThreeDVirtualToursSelectionActivity::class.java, shadowOf(ldp).nextStartedActivity).setup().get()
        // The condition is the second tour's title being on screen, so the tours are loaded before
        // share is tapped.
        idleClock { "3D tour 2" in shownTexts(tours.window.decorView) }
        tours.findViewById<View>(LdpR.id.share_button).performClick()
        // The sheet counts as ready only once its view exists, because the rows are read from that
        // view.
        idleClock { tours.supportFragmentManager.fragments.any { it is ShareSelectorBottomSheet && it.view != null } }
        val sheet = tours.supportFragmentManager.fragments.filterIsInstance<ShareSelectorBottomSheet>().single()
        val targets = sheet.requireView().findViewById<RecyclerView>(R.id.share_selector_recycler_view)!!
        // Apps other than messaging and mail wait behind "More".
        tap(targets, "More")
        // These test apps are labelled by their activity class name, as the order checks in the
        // other test also expect.
        tap(targets, "org.example.messages.Compose")

        val shared = shadowOf(tours).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, messages), listOf(shared.action, shared.component))
        assertEquals(listing.addressLong, shared.getStringExtra(Intent.EXTRA_SUBJECT))
        // Each of the address, price and web url must appear somewhere in the shared text; mapping
        // to booleans checks containment, not the exact layout.
        assertEquals(
            listOf(listing.addressLong, listing.priceLong!!, listing.canonicalWebUrl!!).map { it in shared.getStringExtra(Intent.EXTRA_TEXT)!! },
            listOf(true, true, true),
        )
        // Reached only when every assertion above has passed.
        closeListingPage()
    }

    @Test
    fun messagingAppsAndTheLastUsedAppComeFirstTheOthersBehindMore() {
        val messaging = ComponentName("org.example.messaging", "org.example.messaging.Send")
        val maps = ComponentName("org.example.maps", "org.example.maps.Share")
        // maps is marked as the last used app by its flattened component name.
        val targets = shareSheet(maps.flattenToString(), messages, messaging, maps)

        // Three installed apps give four rows before More is tapped: Copy link, the last used app,
        // the messaging app, then More, with messages held back.
        assertEquals(listOf("Copy link", "org.example.maps.Share", "org.example.messaging.Send", "More"), rows(targets))
        tap(targets, "More")
        // After More, the hidden app takes the place of the More row, so the count stays at four.
        assertEquals(
            listOf("Copy link", "org.example.maps.Share", "org.example.messaging.Send", "org.example.messages.Compose"),
            rows(targets),
        )
    }

    private fun rows(targets: RecyclerView): List<String> {
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind rows for that area;
        // because the height is AT_MOST, rows past 800 pixels are not created and would be missing
        // from the result.
        targets.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        targets.layout(0, 0, 480, 800)
        // Each row becomes its texts joined with a comma and space, so a row with one TextView
        // reads as just that text.
        return (0 until targets.childCount).map { texts(targets.getChildAt(it)).joinToString() }
    }

    private fun tap(targets: RecyclerView, label: String) {
        // Lays out first so the children match the current adapter data, for example after More
        // has changed it.
        rows(targets)
        (0 until targets.childCount).map { targets.getChildAt(it) }.first { label in texts(it) }.performClick()
        // Idles so the click's effects, such as the expanded list or a started activity, happen
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks depth-first in child order and collects the text of every TextView; any other leaf
     * view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
