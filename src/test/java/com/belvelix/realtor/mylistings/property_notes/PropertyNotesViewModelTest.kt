/*
 * Drives the notes view model against the app's networking for a signed-up account, then reads the
 * server's own copy through a separate retrieve, so each step is checked both on the screen's live
 * data and on the server. Each screen gets a user store that answers a first and last name, and is
 * pointed at one home by id before use. A note is created, edited and deleted in that order, each
 * call waited on until the live data shows it. A second screen, whose networking has no account,
 * checks the refusal path.
 */
package com.belvelix.realtor.mylistings.property_notes

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.R
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/**
 * A note added to a home on the notes screen reaches the server and goes first in the home's list, signed by
 * the user; its edit and its deletion reach the server too; a note the server refuses shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyNotesViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This id keys both the screen's launcher and the server's notes map read in notesOnServer.
     */
    private val home = "4100015838"

    private fun notesScreen(repository: PropertyNotesRepository) = PropertyNotesViewModel(
        repository,
        unused<IUserStore>(mapOf("getFirstName" to "Ana", "getLastName" to "Lee")),
        RDCTrackerManager(app),
        Dispatchers.IO,
        unused<RefreshPropertyNotesUseCase>(),
        unused<GetFeatureFlagEnabledUseCase>(),
    ).apply {
        setPropertyNoteData(PropertyNotesViewModel.PropertyNotesLauncher(home, null, "for_sale", "190 Maple Ave", "$595,000", "", emptyList(), "page"))
    }

    /** The member's notes on the home, as the server gives them back (e.g. on the next start). */
    private fun notesOnServer(repository: PropertyNotesRepository): List<String?> {
        // Fetches the notes anew, then idles the main looper so that any update posted to it lands
        // before the map is read; a missing map or a home with no entry gives an empty list.
        runBlocking { repository.retrievePropertyNotes() }
        shadowOf(Looper.getMainLooper()).idle()
        return repository.getPropertyNotesMap().value.orEmpty()[home].orEmpty().map { it.text }
    }

    @Test
    fun aNoteReachesTheServerAndGoesFirstSignedByTheUser() {
        // Runs before any networking is built from the app.
        useStubServer(app)
        val repository = PropertyNotesRepository(stubNetworking(app, signUp(app, "notes@test.example")))
        val screen = notesScreen(repository)

        screen.createComment("Great yard")
        // The note arrives asynchronously, so the test waits on the live data before reading it.
        idleUntil { screen.propertyNoteData.value?.list?.isNotEmpty() == true }
        val note = screen.propertyNoteData.value!!.list!!.single()
        // The creator's first name must be the one the user store answers.
        assertEquals(listOf("Great yard", "Ana"), listOf(note.text, note.creator?.firstName))
        assertEquals(listOf("Great yard"), notesOnServer(repository))

        // Edits by the id the server gave the created note.
        screen.updateComment(note.id!!, "Great yard, new roof")
        idleUntil { screen.propertyNoteData.value?.list?.single()?.text == "Great yard, new roof" }
        assertEquals(listOf("Great yard, new roof"), notesOnServer(repository))
        screen.deleteComment(note.id)
        idleUntil { screen.propertyNoteData.value?.list?.isEmpty() == true }
        assertEquals(emptyList<String>(), notesOnServer(repository))

        // Signed out, the server refuses a note.
        val refused = notesScreen(PropertyNotesRepository(stubNetworking(app)))
        refused.createComment("Great yard")
        idleUntil { refused.errorMessage.value != null }
        assertEquals(R.string.could_not_create_comment, refused.errorMessage.value)
        // After the refusal the list stays present and empty, not null.
        assertEquals(emptyList<Any>(), refused.propertyNoteData.value!!.list)
    }
}
