package com.obdato.component.listing_detail_webview.domain.usecase.hide

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.hidelisting.HideListingRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** Job 28: hiding a listing sends it to the server, which keeps it hidden for the member; a refused one comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HideListingUseCaseImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aHiddenListingStaysHiddenAndARefusedOneComesBack() = runBlocking {
        useStubServer(app)
        val home = PropertyIndex("4100015838", "94100015838")
        val member = stubNetworking(app, signUp(app, "hide@test.example"))

        val accepted = HideListingRepository(member, unused<IUserStore>())
        assertTrue(HideListingUseCaseImpl(accepted).hide(home).isSuccess)
        assertTrue(accepted.isListingHidden(home))
        // The member's hidden listings as the server gives them back, e.g. on the next start.
        val readBack = HideListingRepository(member, unused<IUserStore>()).apply { retrieveHideListing().blockingFirst() }
        assertTrue(readBack.isListingHidden(home))

        // Signed out, the server refuses it.
        val refused = HideListingRepository(stubNetworking(app), unused<IUserStore>())
        assertTrue(HideListingUseCaseImpl(refused).hide(home).exceptionOrNull() is HideListingException)
        assertFalse(refused.isListingHidden(home))
    }
}
