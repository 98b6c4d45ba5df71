/*
 * With the registration gate's experiment on, these tests drive DefaultSavedListingAdapter and
 * check what happens to a save. For a guest, a save tap counts as one gate exposure and saves
 * nothing. For a member, saveFavorite goes through a SavedListingsManager signed in on the stub
 * server, and the adapter's listener hears one SAVED event. The fields are built again for each
 * test, since JUnit makes a new instance per test method, so the exposure count starts at zero in
 * both tests.
 */
package com.belvelix.realtor.adapter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.OnListingSavedChangedListener
import com.belvelix.androidlib.search.views.SavingStatus
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.savedListingsManager
import testsupport.signUp
import testsupport.unused
import testsupport.useStubServer

/**
 * With the registration gate's experiment on, a guest's tap on save is a gate exposure and
 * the adapter reports the gate, so nothing is saved; a signed-in member's save goes through
 * SavedListingsManager to the server and the listener hears that the listing was saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultSavedListingAdapterTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val userStore = UserStore(context, Gson())
    /**
     * Counts calls to the exposure use case. The guest test expects 1 and the member test expects
     * 0.
     */
    private var exposures = 0
    /**
     * Both tests use the same gate use case, whose invoke is mapped to true. So whether the gate
     * applies depends on the user status each test writes into userStore before building the
     * adapter.
     */
    private fun adapter(savedListingsManager: SavedListingsManager) = DefaultSavedListingAdapter(
        null, context, savedListingsManager, userStore,
        unused<GetRegistrationGateForSavedListingUseCase>(mapOf("invoke" to true)),
        object : TrackRegistrationGateExposureEventUseCase {
            override fun invoke() { exposures++ }
        },
    )
    /**
     * Both ids are set because isFavorite is later checked through listing.propertyIndex.
     */
    private val listing = RealtyEntity().apply { property_id = "4100015838"; listing_id = "94100015838" }

    @Test
    fun aGuestIsSentToTheRegistrationGate() {
        userStore.setUserStatus(UserStatus.GUEST_USER)
        val adapter = adapter(SavedListingsManager(unused(), unused()))

        // For a guest, this tap is the exposure the tracker counts.
        adapter.trackSaveListingClick()

        assertTrue(adapter.isRegistrationGateEnabled())
        assertEquals(1, exposures)
        // The gate stopped the save, so the listing isn't a favorite.
        assertFalse(adapter.isFavorite(listing))
    }

    @Test
    fun aMembersSaveIsStoredAndHeardByTheListener() {
        userStore.setUserStatus(UserStatus.ACTIVE_USER)
        // Must come before signUp and savedListingsManager, so that their requests reach the stub
        // server.
        useStubServer(context)
        // The manager is built on the session of a member just signed up. Its save is sent to the
        // server, not only held locally.
        val savedListingsManager = savedListingsManager(context, signUp(context, "member@test.example"))
        val adapter = adapter(savedListingsManager)
        val heard = mutableListOf<Pair<SavingStatus, RealtyEntity>>()
        adapter.setOnSavedChangedListener(object : OnListingSavedChangedListener {
            override fun trigger(savingStatus: SavingStatus, realEntity: RealtyEntity) { heard += savingStatus to realEntity }
        })

        adapter.trackSaveListingClick()
        adapter.saveFavorite(listing, null)
        // The save finishes asynchronously, so the test waits until the listener has been called
        // before checking anything.
        idleUntil { heard.isNotEmpty() }

        assertFalse(adapter.isRegistrationGateEnabled())
        assertEquals(0, exposures)
        assertTrue(savedListingsManager.isFavorite(listing.propertyIndex))
        // Exactly one event is heard, SAVED, and it carries the very listing that was passed in.
        assertEquals(listOf(SavingStatus.SAVED to listing), heard)
    }
}
