/*
 * Runs the saved listings repository against the stub server with a real local data source,
 * tracker and mapper. Through SaveListingUseCaseImpl, a signed-up member's network saves a home,
 * after which the repository reports it saved. A second repository over the same network then
 * reads it back from the server through GetSavedListingsUseCaseImpl. A network built without the
 * member's token gets a SaveListingException, and the home is not reported saved. A separate test
 * checks only the status the mapper gives a rental.
 */
package com.obdato.functional.property_business.saved_listings.data.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.type.SavedPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveListingException
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveListingUseCaseImpl
import com.obdato.functional.property_business.saved_listings.data.internal.mapper.SavedListingsMapper
import com.obdato.functional.property_business.saved_listings.domain.internal.GetSavedListingsUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.model.PropertyStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.useStubServer

/** A home saved on its details screen goes to the server, which keeps it in the member's saved homes; a refused save is taken back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedListingsRepositoryImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call makes a new repository with its own local data source, so repositories built here
     * share only the network they are given.
     */
    private fun repository(network: RDCNetworking) =
        SavedListingsRepositoryImpl(network, SavedListingsLocalDataSourceImpl(), RDCTrackerManager(app), SavedListingsMapper())

    @Test
    fun aSavedHomeIsKeptByTheServerAndARefusedOneIsTakenBack() = runBlocking {
        // Done first, before any call reaches the network.
        useStubServer(app)
        val home = PropertyIndex("4100015838", "94100015838")
        // The member's network carries the token that signUp returns, which is what lets the
        // server accept the save.
        val member = stubNetworking(app, signUp(app, "save@test.example"))

        val saving = repository(member)
        assertTrue(SaveListingUseCaseImpl(saving)(home).isSuccess)
        assertTrue(saving.isSaved(home.propertyId))
        // The member's saved homes as the server gives them back, e.g. on the next start.
        val savedHomes = GetSavedListingsUseCaseImpl(repository(member))().first()
        // The listing comes from a repository over a new local data source, so it reflects what
        // the server returned, and the saved home must be the only one.
        assertEquals(listOf(home.propertyId), savedHomes.map { it.propertyId })

        // Signed out, the server refuses it.
        val refused = repository(stubNetworking(app))
        assertTrue(SaveListingUseCaseImpl(refused)(home).exceptionOrNull() is SaveListingException)
        // The refused save leaves the home unsaved in this repository.
        assertFalse(refused.isSaved(home.propertyId))
    }

    @Test
    fun aRentalIsSavedAsForRent() {
        val rental = CreateSavedListingInput("4100015838", "94100015838", null, PropertyStatus.FOR_RENT)
        // The first two arguments are the property and listing ids and the third is null; FOR_RENT
        // in the domain model maps to the generated for_rent status.
        assertEquals(SavedPropertyStatus.for_rent, SavedListingsMapper().toSavedPropertyCreateInput(rental).status)
    }
}
