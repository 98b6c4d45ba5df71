/*
 * Shows a bottom sheet for creating or renaming a property collection, driven entirely by the view
 * model's state flow. It first sends Initialize with the edit flag and collection id. Each state
 * branch then either renders the form or reports the outcome to the caller's callbacks. After
 * reporting an outcome or closing, it sends Reinitialize to reset the model. Form events are
 * forwarded unchanged to the model.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.R
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent
import com.obdato.collections.presentation.model.states.CollectionCreationBottomSheetState
import com.obdato.collections.presentation.vm.CollectionCreationBottomSheetViewModel

@Composable
fun CreateCollectionBottomSheet(
    onDismiss: () -> Unit,
    model: CollectionCreationBottomSheetViewModel = viewModel(),
    context: Context = LocalContext.current,
    isEditFlow: Boolean = false,
    onCollectionCreated: (PropertyCollection) -> Unit = {},
    collectionId: String? = null,
    onCollectionUpdated: (CollectionUiModel) -> Unit = {}
) {
    // Collecting with lifecycle awareness pauses updates while the host lifecycle is below
    // STARTED.
    val lifecycleAwareState = model.uiState.collectAsStateWithLifecycle()
    OneTimeEffect {
        // Initialize carries the edit flag and id so the model can decide between an empty create
        // form and a rename of an existing collection.
        model.onEvent(
            CollectionCreationBottomSheetEvent.Initialize(
                isEditFlow = isEditFlow,
                collectionId = collectionId
            )
        )
    }
    when (val collectionCreationState = lifecycleAwareState.value) {
        is CollectionCreationBottomSheetState.CollectionRenamed -> {
            // Keyed on the renamed collection, so the toast shows once per distinct result rather
            // than on every recomposition.
            LaunchedEffect(collectionCreationState.collection) {
                Toast.makeText(
                    context,
                    context.getString(R.string.u, collectionCreationState.collection.name),
                    0
                ).show()
            }
            // These calls run directly in composition, not inside an effect. Reinitialize is sent
            // after the callbacks so the model leaves this state.
            onCollectionUpdated(collectionCreationState.collection)
            onDismiss()
            model.onEvent(CollectionCreationBottomSheetEvent.Reinitialize)
        }

        // Nothing is drawn until the model produces content.
        CollectionCreationBottomSheetState.Idle -> {}
        is CollectionCreationBottomSheetState.DisplayingContent -> {
            // Dismissing the sheet by gesture also resets the model, so the next opening starts
            // from a fresh state.
            BottomSheetComponent(
                containerColor = Color.Transparent,
                onDismiss = {
                    onDismiss()
                    model.onEvent(CollectionCreationBottomSheetEvent.Reinitialize)
                }
            ) {
                // The state is rebuilt so that collectionId and isEditFlow always come from this
                // composable's parameters, not from the model.
                CollectionCreationContent(
                    state = CollectionCreationBottomSheetState.DisplayingContent(
                        formFields = collectionCreationState.formFields,
                        isCreateButtonLoading = collectionCreationState.isCreateButtonLoading,
                        title = collectionCreationState.title,
                        buttonText = collectionCreationState.buttonText,
                        onSubmit = if (isEditFlow) {
                            // In edit flow the submit event is always a rename, whatever onSubmit
                            // the model supplied.
                            CollectionCreationBottomSheetEvent.OnRenameCollection
                        } else {
                            collectionCreationState.onSubmit
                        },
                        collectionId = collectionId,
                        isEditFlow = isEditFlow
                    ),
                    onEvent = { event ->
                        model.onEvent(event)
                    }
                )
            }
        }

        is CollectionCreationBottomSheetState.Done -> {
            // The sheet is dismissed before the created collection is handed to the caller.
            onDismiss()
            onCollectionCreated(collectionCreationState.collection)
            model.onEvent(CollectionCreationBottomSheetEvent.Reinitialize)
        }

        is CollectionCreationBottomSheetState.Close -> {
            // Closing reports no result; it only dismisses the sheet and resets the model.
            onDismiss()
            model.onEvent(CollectionCreationBottomSheetEvent.Reinitialize)

        }
    }
}
