/*
 * Checks that the collections screen view model stays Idle until an Initialize event runs the
 * refresh use case once and then displays content. It also checks that the create-collection sheet
 * flag turns on only from that content state. The refresh use case counts its calls in
 * `refreshes`.
 */
package com.obdato.collections.presentation.vm

import android.app.Application
import android.os.Looper
import com.obdato.collections.presentation.model.events.CollectionScreenUiEvent
import com.obdato.collections.presentation.model.states.CollectionScreenUiState
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The collections screen shows its content once the saved homes are refreshed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionScreenViewModelTest {

    private var refreshes = 0
    private val viewModel = CollectionScreenViewModel(
        object : RefreshSavedListingsUseCase {
            // Returns the count before incrementing it, so the first call returns 0.
            override suspend fun invoke(): Any? = refreshes++
        },
        Dispatchers.Unconfined,
    )

    @Test
    fun contentShowsAfterTheRefreshAndTheSheetOpensOnlyThen() {
        // Sent before Initialize, the open-sheet event leaves the state Idle.
        viewModel.onEvent(CollectionScreenUiEvent.OpenCreateCollectionBottomSheet)
        assertEquals(CollectionScreenUiState.Idle, viewModel.uiState.value)

        viewModel.onEvent(CollectionScreenUiEvent.Initialize)
        // Lets the refresh started by Initialize finish before the count and state are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, refreshes)
        assertEquals(CollectionScreenUiState.DisplayingContent(), viewModel.uiState.value)

        // The same event now sets the sheet flag on the content state.
        viewModel.onEvent(CollectionScreenUiEvent.OpenCreateCollectionBottomSheet)
        assertEquals(
            CollectionScreenUiState.DisplayingContent(isCreateCollectionBottomSheetOpen = true),
            viewModel.uiState.value
        )
    }
}
