package com.belvelix.realtor.mylistings.property_notes

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.R
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.PropertyNoteListingType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 43: a note added to a home goes first in its list, signed by the user; a failed add says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertyNotesViewModelTest {

    private fun viewModelCreating(result: Result<PropertyNote>): PropertyNotesViewModel {
        val repository = object : IPropertyNotesRepository {
            override fun getPropertyNotesMap(): LiveData<Map<String, List<PropertyNote>>> = throw NotImplementedError()
            override suspend fun retrievePropertyNotes() = Unit
            override fun setStatusToRetrieving() = Unit
            override fun setStatusToRetrieved() = Unit
            override fun setStatusToFailed() = Unit
            override suspend fun createPropertyNote(
                propertyId: String,
                listingId: String?,
                text: String,
                listingType: PropertyNoteListingType,
            ) = result.map { it.copy(text = text, propertyId = propertyId) }
            override suspend fun updatePropertyNote(id: String, note: String) = Unit
            override suspend fun deletePropertyNote(id: String) = Unit
        }
        return PropertyNotesViewModel(
            repository,
            unused<IUserStore>(mapOf("getFirstName" to "Ana", "getLastName" to "Lee")),
            RDCTrackerManager(ApplicationProvider.getApplicationContext()),
            Dispatchers.Unconfined,
            unused<RefreshPropertyNotesUseCase>(),
            unused<GetFeatureFlagEnabledUseCase>(),
        ).apply {
            setPropertyNoteData(
                PropertyNotesViewModel.PropertyNotesLauncher(
                    "p1", null, "for_sale", "1 Main St", "$1", "", listOf(note("old")), "page"
                )
            )
        }
    }

    private fun note(id: String) = PropertyNote(id, "text $id", null, null, "p1", null, null, null, null)

    @Test
    fun aNewNoteGoesFirstSignedByTheUser() {
        val viewModel = viewModelCreating(Result.success(note("new")))
        viewModel.createComment("Great yard")
        shadowOf(Looper.getMainLooper()).idle()

        val notes = viewModel.propertyNoteData.value!!.list!!
        assertEquals(listOf("new", "old"), notes.map { it.id })
        assertEquals("Great yard", notes[0].text)
        assertEquals("Ana", notes[0].creator?.firstName)
    }

    @Test
    fun aFailedNoteShowsTheError() {
        val viewModel = viewModelCreating(Result.failure(IllegalStateException("offline")))
        viewModel.createComment("Great yard")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.string.could_not_create_comment, viewModel.errorMessage.value)
        assertEquals(listOf("old"), viewModel.propertyNoteData.value!!.list!!.map { it.id })
    }
}
