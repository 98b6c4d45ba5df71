/*
 * Drives the collection bottom sheet through one state value that the UI reads from uiState. An
 * Initialize event chooses which content the sheet shows and stores the collection id. Option
 * events then move the sheet to create, rename, search navigation or a delete confirmation modal.
 * The final delete reads the id back from that modal state, runs as a flow collected in
 * viewModelScope, and ends in Deleted or Error. Dismiss marks the sheet Done, and Reinitialize
 * returns it to Idle.
 */
package com.obdato.collections.presentation.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.obdato.collections.R
import com.obdato.collections.domain.usecase.DeleteCollectionUseCase
import com.obdato.collections.presentation.model.events.CollectionSettingEvent
import com.obdato.collections.presentation.model.states.CollectionSettingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class CollectionSettingBottomSheetViewModel(
    private val searchIntent: IFtueSearchIntent,
    private val deleteCollectionUseCase: DeleteCollectionUseCase
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<CollectionSettingState> = MutableStateFlow<CollectionSettingState>(
        CollectionSettingState.Idle
    )

    
    public val uiState: StateFlow<CollectionSettingState> =
        this.mutableUiState.asStateFlow()

    private fun showCreateCollection() {
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.ShowingCreateCollection))
    }

    /**
     * Builds the search intent and puts it in a NavigatingTo state instead of starting it here, so
     * starting it is left to whoever collects uiState.
     */
    private fun navigateToSearch() {
        val intent: Intent = this.searchIntent.intentForSearch(
            true,
            true
        )
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.NavigatingTo(intent)))
    }

    /**
     * Valid only from DisplayingContent, whose collection id is copied into the modal state so
     * that performDeleteCollection can find it. From any other state it records an Error instead.
     * The id comes from the single read above the branch, even though the loop reads again before
     * swapping.
     */
    private fun showDeleteCollectionModal() {
        val currentState: CollectionSettingState = this.mutableUiState.value
        if (currentState is CollectionSettingState.DisplayingContent) {
            do {
                val oldValue: CollectionSettingState = this.mutableUiState.value
            } while (!this.mutableUiState.compareAndSet(
                oldValue, CollectionSettingState.ShowingDeleteCollectionModal(
                    collectionId = currentState.collectionId
                )
            ))
        } else {
            do {
                val oldValue: CollectionSettingState = this.mutableUiState.value
            } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.Error(message = "Invalid state")))
        }
    }

    private fun markDone() {
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.Done))
    }

    private fun resetToIdle() {
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.Idle))
    }

    private fun showRenameCollectionSheet() {
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.ShowingRenameCollectionBottomSheet))
    }

    /**
     * Resets to Idle first, then chooses the content by exact string match. "More Actions" shows
     * the create-collection content with its title resource. Any other type, including a different
     * spelling or case, shows the collection settings content. A null collectionId is stored as an
     * empty string, so the content states always get a non-null id.
     */
    private fun showBottomSheetContent(
        collectionBottomSheetType: String,
        collectionId: String?
    ) {
        // Passing through Idle makes the next write a change from Idle, even when the content
        // state equals the one already shown. A slow collector may still see only the final value.
        do {
            val oldValue: CollectionSettingState = this.mutableUiState.value
        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.Idle));

        if (collectionBottomSheetType == "More Actions") {
            do {
                val oldValue: CollectionSettingState = this.mutableUiState.value
            } while (!this.mutableUiState.compareAndSet(
                oldValue, CollectionSettingState.DisplayingCreateCollectionContent(
                    title = R.string.create_collection_title,
                    collectionId = collectionId ?: "",
                )));

        }
        else {
            do {
                val oldValue: CollectionSettingState = this.mutableUiState.value
            } while (!this.mutableUiState.compareAndSet(
                oldValue, CollectionSettingState.DisplayingCollectionSettingsContent(
                    title = R.string.collection_settings_title,
                    collectionId = collectionId ?: "",
                ))
            );

        }
    }

    /**
     * Deletion needs the modal state, because that is the only place the id is read from. For
     * example, calling this while in Idle or DisplayingContent records an Error and never calls
     * the use case.
     */
    private fun performDeleteCollection() {
        val currentState: CollectionSettingState = this.mutableUiState.value
        val collectionId: String? = if (currentState is CollectionSettingState.ShowingDeleteCollectionModal) currentState.collectionId else null
        if (collectionId != null) {
            this.deleteCollectionUseCase.deleteCollection(collectionId = collectionId)
                .onEach { result: Result<Unit> ->
                    if (result.isSuccess) {
                        do {
                            val oldValue: CollectionSettingState = this.mutableUiState.value
                        } while (!this.mutableUiState.compareAndSet(oldValue, CollectionSettingState.Deleted))
                    }
                    val exception: Throwable? = result.exceptionOrNull()
                    if (exception != null) {
                        do {
                            val oldValue: CollectionSettingState = this.mutableUiState.value
                        } while (!this.mutableUiState.compareAndSet(
                            oldValue, CollectionSettingState.Error(
                                message = exception.message
                            )
                        ))
                    }
                }
                .launchIn(this.viewModelScope)
        } else {
            do {
                val oldValue: CollectionSettingState = this.mutableUiState.value
            } while (!this.mutableUiState.compareAndSet(
                oldValue, CollectionSettingState.Error(
                    message = "Unable to delete collection: Invalid state"
                )
            ))
        }
    }

    
    /**
     * Initialize carries data and is matched by type. The other events are compared by equality.
     * Any event not matched by these checks runs the delete, so a new event type added without its
     * own branch here would call performDeleteCollection.
     */
    public fun onEvent(event: CollectionSettingEvent) {
        if (event is CollectionSettingEvent.Initialize) {
            showBottomSheetContent(event.collectionBottomSheetType, event.collectionId)
        } else {
            if (event == CollectionSettingEvent.Options.CreateCollection) {
                showCreateCollection()
            } else {
                if (event == CollectionSettingEvent.Options.CreateSavedSearch) {
                    navigateToSearch()
                } else {
                    if (event == CollectionSettingEvent.Options.DeleteCollection) {
                        showDeleteCollectionModal()
                    } else {
                        if (event == CollectionSettingEvent.Options.RenameCollection) {
                            showRenameCollectionSheet()
                        } else {
                            if (event == CollectionSettingEvent.Dismiss) {
                                markDone()
                            } else {
                                if (event == CollectionSettingEvent.Reinitialize) {
                                    resetToIdle()
                                } else {
                                    performDeleteCollection()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
