/*
 * Shows the sheet for creating or configuring a property collection, choosing what to render from
 * the view model's current state. The view model is first sent an Initialize event carrying the
 * sheet type and optional collection id. After that, user actions go back as events, and the
 * emitted state picks the next screen: one of two option sheets, the create or rename sheet, a
 * delete confirmation dialog, a navigation, or a terminal state. Terminal states report to the
 * caller's callbacks and send Reinitialize so the view model is reset for the next opening.
 */
package com.obdato.collections.presentation.ui.components

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.obdato.collections.R
import com.obdato.collections.domain.model.PropertyCollection
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionSettingEvent
import com.obdato.collections.presentation.model.states.CollectionSettingState
import com.obdato.collections.presentation.vm.CollectionSettingBottomSheetViewModel

@Composable
fun CollectionSettingBottomSheet(
    onDismiss: () -> Unit,
    onCollectionSelected: (PropertyCollection) -> Unit = { },
    model: CollectionSettingBottomSheetViewModel = viewModel(),
    context: Context = LocalContext.current,
    onNavigated: () -> Unit = { (context as Activity).finish() },
    collectionBottomSheetType: String,
    collectionId: String? = null,
    onCollectionModelUpdated: (CollectionUiModel) -> Unit = {},
    onDeleted: () -> Unit = {},
) {
    // Collected with the lifecycle, so each new state recomposes this function and the when below
    // picks the matching branch.
    val uiState = model.uiState.collectAsStateWithLifecycle().value

    // Resolved here because stringResource can only be read during composition, not inside the
    // LaunchedEffect coroutine that shows the toast.
    val deletedMessage = stringResource(R.string.collection_deleted)

    // Passes the sheet type and collection id to the view model, which decides the first state
    // from them.
    OneTimeEffect {
        model.onEvent(
            CollectionSettingEvent.Initialize(
                collectionBottomSheetType = collectionBottomSheetType,
                collectionId = collectionId,
            ),
        )
    }

    when (uiState) {
        is CollectionSettingState.DisplayingCreateCollectionContent -> {
            // On dismiss, the caller is told first, then Reinitialize resets the view model. The
            // content gets a fresh state built from the current title, options and id.
            BottomSheetComponent(
                contentBackgroundColor = Color.White,
                onDismissRequest = { onDismiss(); model.onEvent(CollectionSettingEvent.Reinitialize) },
                content = {
                    CollectionSettingContent(
                        state = CollectionSettingState.DisplayingCreateCollectionContent(
                            title = uiState.title,
                            options = uiState.options,
                            collectionId = uiState.collectionId,
                        ),
                        onEvent = { model.onEvent(it) },
                    )
                },
            )
        }

        is CollectionSettingState.DisplayingCollectionSettingsContent -> {
            BottomSheetComponent(
                contentBackgroundColor = Color.White,
                onDismissRequest = {
                    onDismiss()
                    model.onEvent(CollectionSettingEvent.Reinitialize)
                },
                content = {
                    CollectionSettingContent(
                        state = CollectionSettingState.DisplayingCollectionSettingsContent(
                            title = uiState.title,
                            options = uiState.options,
                            collectionId = uiState.collectionId,
                        ),
                        onEvent = { model.onEvent(it) },
                    )
                },
            )
        }

        is CollectionSettingState.ShowingCreateCollection -> {
            // Its dismiss sends Dismiss to the view model rather than calling onDismiss, so the
            // view model chooses the next state.
            CreateCollectionBottomSheet(
                onDismiss = {
                    model.onEvent(CollectionSettingEvent.Dismiss)
                },
                isEditFlow = false,
                onCollectionCreated = onCollectionSelected,
                collectionId = collectionId,
            )
        }

        is CollectionSettingState.ShowingRenameCollectionBottomSheet -> {
            // Reuses the create sheet with isEditFlow true. It is given this function's
            // collectionId parameter, not the id held in uiState.
            CreateCollectionBottomSheet(
                onDismiss = {
                    model.onEvent(CollectionSettingEvent.Dismiss)
                },
                isEditFlow = true,
                collectionId = collectionId,
                onCollectionUpdated = onCollectionModelUpdated,
            )
        }

        is CollectionSettingState.ShowingDeleteCollectionModal -> {
            val deleteTitle = stringResource(R.string.delete_collection_title)
            val deleteMessage = stringResource(R.string.delete_collection_message)
            val deleteLabel = stringResource(R.string.delete)
            val cancelLabel = stringResource(R.string.cancel)
            // Keyed on uiState, so the native dialog is built once per state value. onDispose
            // closes it when the state leaves this branch, for example after
            // ConfirmDeleteCollection.
            DisposableEffect(uiState) {
                val dialog = AlertDialog
                    .Builder(context)
                    .setTitle(deleteTitle)
                    .setMessage(deleteMessage)
                    .setPositiveButton(deleteLabel) { _, _ ->
                        model.onEvent(CollectionSettingEvent.ConfirmDeleteCollection)
                    }.setNegativeButton(cancelLabel) { dialog, _ ->
                        dialog.dismiss()
                        // The cancel button and a cancel by back press or outside tap both send
                        // Dismiss, so every way out of the dialog except Delete reaches the view
                        // model the same way.
                        model.onEvent(CollectionSettingEvent.Dismiss)
                    }.setCancelable(true)
                    .setOnCancelListener { model.onEvent(CollectionSettingEvent.Dismiss) }
                    .show()
                onDispose { dialog.dismiss() }
            }
        }

        is CollectionSettingState.NavigatingTo -> {
            // Keyed on uiState, so the activity starts once per NavigatingTo value. The default
            // onNavigated casts context to Activity and finishes it.
            LaunchedEffect(uiState) {
                context.startActivity(uiState.intent)
                onNavigated()
            }
        }

        is CollectionSettingState.Done -> {
            // These calls run directly during composition, not inside an effect.
            onDismiss()
            model.onEvent(CollectionSettingEvent.Reinitialize)
        }

        is CollectionSettingState.Deleted -> {
            // The toast runs in an effect keyed on the state, while the callbacks below run during
            // composition.
            LaunchedEffect(uiState) {
                Toast.makeText(context, deletedMessage, android.widget.Toast.LENGTH_SHORT).show()
            }
            // onDeleted runs before onDismiss, and Reinitialize comes last.
            onDeleted()
            onDismiss()
            model.onEvent(CollectionSettingEvent.Reinitialize)
        }

        else -> {}
    }
}
