/*
 * Drives LdpPresenter against the stub server through a view made with java.lang.reflect.Proxy,
 * which logs every call as a method name and its argument list. The presenter helper wires a
 * listing repository over stub networking for one fixed property index and takes whichever
 * saved-listings manager the test supplies. Each test starts the presenter, polls until a load
 * completion or error is logged, and then pulls the shown details model out of the log. The second
 * test also signs a member up, saves and unsaves the listing, and reads the member's saved homes
 * back through a separate repository.
 */
package com.belvelix.ldplib

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.tracking.NextGenLdpTracking
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.listingRepository
import testsupport.savedListingsManager
import testsupport.savedListingsRepository
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** The native listing screen fetches the listing it is opened for from the server and shows its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LdpPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Most constructor arguments are null, false, 0 or unused(); only the view, the repository
     * lambda, tracking, the single property index and the saved-listings manager carry values.
     */
    private fun presenter(view: LdpContract.View, savedListingsManager: SavedListingsManager): LdpPresenter {
        val repository = listingRepository(context, stubNetworking(context))
        return LdpPresenter(
            view, unused<LdpContract.Container>(), { repository }, null, null, null, NextGenLdpTracking(), null, false, null,
            listOf(PropertyIndex("4100015838", "94100015838")), null, null, null, null, 0, null, null, null, false, null,
            unused(), unused(), null, unused(), unused(), savedListingsManager, null, unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        )
    }

    /** The views the presenter shows, by method name and arguments, in order. */
    private fun recordingView(shown: MutableList<Pair<String, List<Any?>>>) =
        Proxy.newProxyInstance(LdpContract.View::class.java.classLoader, arrayOf(LdpContract.View::class.java)) { _, method, args ->
            shown += method.name to args.orEmpty().toList()
            // A proxy returning null for a method with a primitive return type throws
            // NullPointerException, so Boolean methods get true while every other method gets
            // null.
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as LdpContract.View

    /**
     * The call log, written by the recording view and read by both tests.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    /** The presenter holds its view only weakly (AbstractPresenter), so the test holds it, as the screen's fragment does. */
    private val view = recordingView(shown)

    @Test
    fun theListingOpenedIsFetchedAndShown() {
        // The stub server is set on the context before the presenter's networking is built from
        // it.
        useStubServer(context)
        val presenter = presenter(view, SavedListingsManager(unused(), unused()))

        presenter.start()
        // Waiting for either outcome means a load error ends the wait and is reported below
        // instead of leaving the wait polling for a completion.
        idleUntil { shown.any { it.first == "onLoadComplete" || it.first == "showLoadError" } }

        // singleOrNull fails the lookup when details were shown twice or not at all; the error
        // then lists every call with any Throwable arguments, so a load failure's cause appears.
        val listing = shown.singleOrNull { it.first == "showListingDetails" }?.second?.get(0) as ListingDetailModel?
            ?: throw AssertionError("the listing loads: ${shown.map { it.first to it.second.filterIsInstance<Throwable>() }}")
        // Expects property id "4100015838", address "190 Maple Ave" and the integer price 595000.
        assertEquals(listOf("4100015838", "190 Maple Ave", 595000), listOf(listing.propertyIndex?.propertyId, listing.addressLine, listing.price))
        // Only load-lifecycle calls are kept, in order: skeleton, then details, then completion,
        // with no error among them.
        assertEquals(
            listOf("showSkeleton", "showListingDetails", "onLoadComplete"),
            shown.map { it.first }.filter { it in setOf("showSkeleton", "showListingDetails", "showLoadError", "onLoadComplete") },
        )
    }

    /** A listing saved on its details screen is kept in the member's saved homes on the server; unsaved, it is gone. */
    @Test
    fun aSavedListingReachesTheServerAndAnUnsaveRemovesIt() = runBlocking {
        useStubServer(context)
        // The token from sign-up is used for both the saved-listings manager and the repository
        // that reads the list back.
        val token = signUp(context, "ldp@test.example")
        val savedListingsManager = savedListingsManager(context, token)
        val presenter = presenter(view, savedListingsManager)
        presenter.start()
        idleUntil { shown.any { it.first == "onLoadComplete" || it.first == "showLoadError" } }
        val listing = shown.singleOrNull { it.first == "showListingDetails" }?.second?.get(0) as ListingDetailModel?
            ?: throw AssertionError("the listing loads: ${shown.map { it.first to it.second.filterIsInstance<Throwable>() }}")

        presenter.saveListing(listing)
        // The screen shows the listing as saved once the server has answered.
        idleUntil { shown.any { it.first == "updateListingState" && it.second[1] == true } }

        // The presenter reports the listing as saved once the server has answered.
        assertTrue(presenter.isSavedListing(listing.propertyIndex))
        // The member's saved homes as the server gives them back.
        assertEquals(listOf("4100015838"), savedListingsRepository(context, token).observeSavedListings().first()?.map { it.propertyId })

        var unsaved = false
        // The unsave goes through the manager directly rather than the presenter, which reads the
        // same manager's state.
        savedListingsManager.unSaveFavoriteListing(listing.propertyIndex!!, object : ISavedActionListener {
            override fun onSuccess() { unsaved = true }
            // onFailure does nothing, so a failed unsave leaves unsaved false and the wait below
            // never ends on it.
            override fun onFailure(error: FavoriteListingErrorType) {}
        })
        idleUntil { unsaved }

        assertFalse(presenter.isSavedListing(listing.propertyIndex))
        // After the unsave, the server's list for this member is empty.
        assertEquals(emptyList<SavedListing>(), savedListingsRepository(context, token).observeSavedListings().first())
    }
}
