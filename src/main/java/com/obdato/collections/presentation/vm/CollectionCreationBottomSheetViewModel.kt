/*
 * A ViewModel drives a bottom sheet that either creates a new property collection or renames an
 * existing one, with the UI sending every action through onEvent and observing uiState. An
 * Initialize event must come first: it puts the state into DisplayingContent, and field updates
 * and submits are ignored in any other state. A submit validates the name field, turns the
 * button's loading flag on only when the field is valid, and then runs a create or update use-case
 * flow in viewModelScope. Success publishes Done or CollectionRenamed, failure puts the form back
 * with loading off, and dismiss or reinitialize jump straight to Close or Idle.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.R
import com.obdato.collections.domain.usecase.CreatePropertyCollectionUseCase
import com.obdato.collections.domain.usecase.GetRMNUserCollectionsUseCase
import com.obdato.collections.domain.usecase.UpdatePropertyCollectionUseCase
import com.obdato.collections.presentation.mapper.CollectionListingOperationsUiMapper
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.CollectionFieldUiObject
import com.obdato.collections.presentation.model.CollectionFieldUiObject.CollectionName
import com.obdato.collections.presentation.model.UpdatePropertyCollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.FieldUpdate
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.Initialize
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.OnCreateCollection
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.OnDismiss
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.OnRenameCollection
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent.Reinitialize
import com.obdato.collections.presentation.model.states.CollectionCreationBottomSheetState
import com.obdato.collections.presentation.model.states.CollectionCreationBottomSheetState.DisplayingContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CollectionCreationBottomSheetViewModel(
    private val updatePropertyCollectionUseCase: UpdatePropertyCollectionUseCase,
    private val listingOperationsMapper: CollectionListingOperationsUiMapper,
    private val getRMNUserCollectionsUseCase: GetRMNUserCollectionsUseCase,
    private val uiMapper: CollectionUiMapper,
    private val createPropertyCollectionUseCase: CreatePropertyCollectionUseCase,
) : ViewModel() {

    /**
     * Starts as Idle and is written only inside this class; observers get the read-only uiState
     * view below.
     */
    private val mutableUiState = MutableStateFlow<CollectionCreationBottomSheetState>(CollectionCreationBottomSheetState.Idle)
    val uiState: StateFlow<CollectionCreationBottomSheetState> = mutableUiState.asStateFlow()

    /**
     * Routes each event to exactly one private handler; Initialize passes on its edit flag and
     * optional collection id.
     */
    fun onEvent(event: CollectionCreationBottomSheetEvent) {
        when (event) {
            is FieldUpdate -> onFieldUpdate(event)
            OnCreateCollection -> submitCollection()
            OnDismiss -> dismiss()
            Reinitialize -> resetToIdle()
            is Initialize -> initialize(event.isEditFlow, event.collectionId)
            OnRenameCollection -> renameCollection()
        }
    }

    /**
     * Returns the sheet to its pre-Initialize state, so later edits and submits are ignored until
     * Initialize runs again.
     */
    private fun resetToIdle() { mutableUiState.value = CollectionCreationBottomSheetState.Idle }

    /**
     * The early return skips the atomic update when there is no form, and the lambda checks the
     * state again because update may rerun it against a newer value.
     */
    private fun onFieldUpdate(event: FieldUpdate) {
        val current = uiState.value
        if (current !is DisplayingContent) return
        mutableUiState.update { state ->
            if (state !is DisplayingContent) return@update state
            val fields = state.formFields
            state.copy(
                formFields = when (fields) {
                    is CollectionName -> {
                        // Only apply the edit when the event is the update event type of this field
                        val newField =
                            if (event::class == fields.updateEvent(fields.value)::class) {
                                // Typing clears any earlier validation error, so the message stays
                                // hidden until the next submit validates again.
                                fields.copy(value = event.name, error = null)
                            } else fields
                        newField
                    }
                },
            )
        }
    }

    /**
     * The snapshot taken here is also the base for the failure state, so that state is built from
     * the form as it was at submit time.
     */
    private fun submitCollection() {
        val current = uiState.value
        if (current !is DisplayingContent) return
        val fields = current.formFields
        val validatedFields = fields.validate()
        val hasError = validatedFields.error != null
        mutableUiState.update { state ->
            if (state is DisplayingContent) {
                state.copy(
                    formFields = validatedFields,
                    isCreateButtonLoading = !hasError,
                )
            } else state
        }
        if (!hasError) {
            // The cast holds because CollectionName is the only case the field type is matched
            // against in this class.
            val name = (fields as CollectionName).value
            // On failure the current form is restored with the typed name and loading turned off.
            createPropertyCollectionUseCase.createPropertyCollection(name)
                .map { result ->
                    result.fold(
                        onSuccess = { CollectionCreationBottomSheetState.Done(it) },
                        onFailure = {
                            current.copy(
                                formFields = validatedFields,
                                isCreateButtonLoading = false,
                            )
                        },
                    )
                }
                .onEach { validatedState ->
                    mutableUiState.value = validatedState
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Uses the same validate-then-loading steps as submitCollection, but sends an update of the
     * existing collection instead of a create.
     */
    private fun renameCollection() {
        val current = uiState.value
        if (current !is DisplayingContent) return
        val fields = current.formFields
        val validatedFields = fields.validate()
        val hasError = validatedFields.error != null
        mutableUiState.update { state ->
            if (state is DisplayingContent) {
                state.copy(
                    formFields = validatedFields,
                    isCreateButtonLoading = !hasError,
                )
            } else state
        }
        if (!hasError) {
            // toUpdateModel throws synchronously when collectionId is null, before the flow is
            // built, so the catch operator below never sees that exception.
            current.toUpdateModel()
                .let(listingOperationsMapper::mapUpdatePropertyCollection)
                .flatMapLatest { updateModel ->
                    updatePropertyCollectionUseCase.updatePropertyCollection(updateModel)
                }.flatMapLatest {
                    // Reload the user's collections to publish the renamed one
                    getRMNUserCollectionsUseCase()
                }.mapNotNull { result ->
                    result.getOrThrow()
                        .find { collection -> collection.id == current.collectionId }
                        ?.let(uiMapper::toUiModel)
                }.onEach {
                    // getOrThrow sends a failed reload into catch, while a reload that no longer
                    // contains this id emits nothing and leaves the button loading.
                    mutableUiState.value = CollectionCreationBottomSheetState.CollectionRenamed(it)
                }.catch { updateFields(validatedFields) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Close replaces any form state, including one with a request still running.
     */
    private fun dismiss() { mutableUiState.value = CollectionCreationBottomSheetState.Close }

    /**
     * Used by the rename path's catch; unlike the create failure, it changes nothing if the sheet
     * has left DisplayingContent.
     */
    private fun updateFields(validatedFields: CollectionFieldUiObject) {
        mutableUiState.update { state ->
            if (state is DisplayingContent) {
                state.copy(
                    formFields = validatedFields,
                    isCreateButtonLoading = false,
                )
            } else state
        }
    }

    /**
     * Sends an empty propertyIds list and the form's current name, so the update only changes the
     * collection's name.
     */
    private fun DisplayingContent.toUpdateModel(): UpdatePropertyCollectionUiModel {
        val collectionId = collectionId ?: throw IllegalStateException("Invalid Collection ID")
        return UpdatePropertyCollectionUiModel(
            collectionId = collectionId,
            propertyIds = emptyList(),
            collectionName = formFields.value,
        )
    }

    /**
     * Only attaches the validator's result as the error and leaves the value untouched; a null
     * error means the field is valid.
     */
    private fun CollectionFieldUiObject.validate() =
        when (this) { is CollectionName -> copy(error = validator.validate(value)) }

    /**
     * The edit flag picks the title, button text and which submit event the form carries;
     * collectionId is stored in both branches, but only renaming needs it to be non-null.
     */
    private fun initialize(isEditFlow: Boolean, collectionId: String?) {
        val initializeState = if (isEditFlow) {
            DisplayingContent(
                title = R.string.rename_collection_title,
                buttonText = R.string.rename_collection_button,
                onSubmit = OnRenameCollection,
                isEditFlow = true,
                collectionId = collectionId,
            )
        } else DisplayingContent(
            title = R.string.create_collection_title,
            buttonText = R.string.create_collection_button,
            onSubmit = OnCreateCollection,
            isEditFlow = false,
            collectionId = collectionId,
        )
        mutableUiState.value = initializeState
    }
}
