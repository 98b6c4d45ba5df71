/*
 * Renders a collection's details screen from the state exposed by CollectionDetailsViewModel and
 * sends user actions back to it as CollectionDetailsEvent values. Screen-level moves go out
 * through onNavigationEvent. Initialize is sent on first composition and again on each return to
 * RESUMED, while Reset is sent on disposal. Intents emitted by the view model are launched as
 * activities. Nothing is drawn until the state is DisplayingContent; the toolbar, content and
 * three bottom sheets are all driven by flags on that state.
 */
package com.obdato.collections.presentation.ui.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState
import com.obdato.collections.presentation.ui.components.CollectionSettingBottomSheet
import com.obdato.collections.presentation.ui.components.DefaultCollectionInfoBottomSheetContent
import com.obdato.collections.presentation.ui.components.SortFilterBottomSheet
import com.obdato.collections.presentation.ui.components.showDetailsContent
import com.obdato.collections.presentation.ui.components.showDetailsToolbar
import com.obdato.collections.presentation.vm.CollectionDetailsViewModel

/**
 * The view model, context and lifecycle owner have defaults from the composition, so callers
 * normally pass only the collection data, the navigation callback and the two collection flags.
 */
@Composable
fun CollectionDetailsPane(
    model: CollectionDetailsViewModel = viewModel(),
    context: Context = LocalContext.current,
    collectionData: CollectionUiModel,
    onNavigationEvent: (CollectionRootEvent) -> Unit,
    isDefaultCollection: Boolean = false,
    isNotInterestedCollection: Boolean = false,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes during that time
    // are not drawn until the screen is started again.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This is read as state so the re-initialize effect below restarts on every lifecycle
    // transition.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

    // This runs once per entry into composition. Each Intent the view model emits is passed to
    // startActivity with this composable's context.
    LaunchedEffect(Unit) {
        model.sharedEventFlow.collect { intent ->
            context.startActivity(intent)
        }
    }

    // This first Initialize carries no restrictedToListBoolean, so it uses whatever default the
    // event declares.
    LaunchedEffect(Unit) {
        model.onEvent(
            CollectionDetailsEvent.Initialize(
                data = collectionData,
                isDefaultCollection = isDefaultCollection,
                isNotInterestedCollection = isNotInterestedCollection,
            )
        )
    }

    // Re-initialize when the screen comes back to the foreground after content has been loaded
    LaunchedEffect(lifecycleState) {
        // Nothing happens while the state is still Idle, so this only acts after the model has
        // moved past Idle. A pause followed by a resume sends Initialize again with the same
        // collection data.
        if (lifecycleState == Lifecycle.State.RESUMED && uiState !is CollectionDetailsState.Idle) {
            // This is true only when both flags are true. For example, default=true and
            // notInterested=false gives false.
            val isRestricted = isDefaultCollection && isNotInterestedCollection
            model.onEvent(
                CollectionDetailsEvent.Initialize(
                    data = collectionData,
                    isDefaultCollection = isDefaultCollection,
                    isNotInterestedCollection = isNotInterestedCollection,
                    restrictedToListBoolean = isRestricted,
                )
            )
        }
    }

    // The effect is keyed on the collection id. Reset is sent when the pane leaves composition,
    // and also when the id changes, because the old effect is disposed then.
    DisposableEffect(collectionData.id) {
        onDispose { model.onEvent(CollectionDetailsEvent.Reset) }
    }

    (uiState as? CollectionDetailsState.DisplayingContent)?.let { state ->
        Scaffold(
            topBar = {
                state.showDetailsToolbar(
                    { onNavigationEvent(CollectionRootEvent.NavigateBack) },
                    { model.onEvent(CollectionDetailsEvent.ToggleMapView) }
                )
            },
            modifier = Modifier
                .background(white)
                .fillMaxSize()
        ) { padding ->
            Box(
                modifier = Modifier
                    .background(white)
                    .padding(padding)
            ) {
                // Every event from the content goes straight to model.onEvent, so the content can
                // raise any CollectionDetailsEvent.
                state.showDetailsContent(
                    context = context,
                    onDetailsEvent = model::onEvent,
                    isDefaultCollection = isDefaultCollection,
                    isNotInterestedCollection = isNotInterestedCollection,
                )
            }
        }

        // The sheets are composed after the Scaffold in the same scope, so they show only while
        // the state is DisplayingContent. Each one appears and disappears only through its flag in
        // that state.
        if (state.isDefaultCollectionInfoBottomSheetOpen) {
            BottomSheetComponent(
                containerColor = white,
                content = {
                    DefaultCollectionInfoBottomSheetContent(
                        onDismissRequest = { model.onEvent(CollectionDetailsEvent.DismissDefaultCollectionInfoBottomSheet) }
                    )
                },
                onDismissRequest = {
                    model.onEvent(CollectionDetailsEvent.DismissDefaultCollectionInfoBottomSheet)
                }
            )
        }

        // Deleting navigates to the landing screen through onNavigationEvent and sends no event to
        // this model. Renaming passes the new value on in a RenameCollection event.
        if (state.isSettingsBottomSheetOpen) {
            CollectionSettingBottomSheet(
                dismissBottomSheet = {
                    model.onEvent(CollectionDetailsEvent.HideCollectionSettingBottomSheet)
                },
                title = "Collection Settings",
                placardCollectionId = collectionData.id,
                onRenameCollection = {
                    model.onEvent(
                        CollectionDetailsEvent.RenameCollection(it)
                    )
                },
                onDeleteCollection = {
                    onNavigationEvent(CollectionRootEvent.NavigateToLandingScreen)
                },
            )
        }

        // Both the dismiss request and closeBottomSheet send the same Hide event. The sheet is
        // given the applied filters and the in-progress flag so it can show the current selection
        // and any ongoing filtering.
        if (state.isSortFilterBottomSheetOpen) {
            SortFilterBottomSheet(
                onDismissRequest = {
                    model.onEvent(CollectionDetailsEvent.HideSortFilterBottomSheet)
                },
                onApplyFilter = {
                    model.onEvent(CollectionDetailsEvent.ApplyFilters(it))
                },
                appliedFilters = state.appliedFilters,
                isFilteringInProgress = state.isFilteringInProgress,
                closeBottomSheet = {
                    model.onEvent(CollectionDetailsEvent.HideSortFilterBottomSheet)
                }
            )
        }
    }
}
