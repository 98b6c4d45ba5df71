package com.obdato.collections.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.presentation.model.events.SortFilterEvent
import com.obdato.collections.presentation.model.states.SortFilterState
import com.obdato.collections.presentation.vm.SortFilterBottomSheetViewModel

/**
 * Self-contained bottom sheet for sort and filter options.
 *
 * [onApply] is passed to the view model with the [SortFilterEvent.Apply] event when the user applies
 * the current selection.
 *
 * When [skipApplyComplete] is `false` (the default) and the content is still loading, the sheet sends
 * [SortFilterEvent.ApplyComplete] itself and invokes [onApplyComplete]. When it is `true`, the parent
 * is expected to notify when the apply is completed.
 *
 * @param onDismiss Callback when the bottom sheet is dismissed
 * @param onApply Callback invoked with the checked filters when the selection is applied
 * @param currentAppliedFilters List of currently applied filters
 * @param skipApplyComplete If true, parent will notify when apply completes
 * @param onApplyComplete Callback when sort/filter completes
 * @param model ViewModel managing component state
 */
@Composable
fun SortFilterBottomSheet(
  onDismiss: () -> Unit,
  onApply: (List<CollectionFilterType>) -> Unit = { _ -> },
  currentAppliedFilters: List<CollectionFilterType> = CollectionFilterType.getAllFilterTypes(),
  skipApplyComplete: Boolean = false,
  onApplyComplete: () -> Unit = {},
  model: SortFilterBottomSheetViewModel = viewModel()
) {
  // Collection pauses while the lifecycle is below STARTED, so the sheet shows the latest state
  // only while visible.
  val uiState = model.uiState.collectAsStateWithLifecycle()

  OneTimeEffect {
    // The view model starts from the filters already applied, not from its own defaults.
    model.onEvent(SortFilterEvent.Initialize(currentAppliedFilters))
  }

  // Observe apply operation completion
  val isLoading = (uiState.value as? SortFilterState.DisplayingContent)?.isLoading
  LaunchedEffect(skipApplyComplete, isLoading) {
    // Keyed on skipApplyComplete and the loading flag, so this re-runs whenever either of them
    // changes.
    if (!skipApplyComplete && isLoading == true) {
      // The view model is told first, then the caller is notified.
      model.onEvent(SortFilterEvent.ApplyComplete)
      onApplyComplete()
    }
  }

  // The caller's onDismiss runs before the view model receives Dismiss, in both dismiss paths.
  BottomSheetComponent(
    containerColor = white,
    onDismiss = {
      onDismiss()
      model.onEvent(SortFilterEvent.Dismiss)
    }
  ) {
    // Any state other than DisplayingContent leaves the sheet empty.
    when (val state = uiState.value) {
      is SortFilterState.DisplayingContent -> {
        SortFilterContent(
          state = state,
          isLoading = state.isLoading,
          onDismiss = {
            onDismiss()
            model.onEvent(SortFilterEvent.Dismiss)
          },
          onApply = {
            model.onEvent(SortFilterEvent.Apply { checkedFilters ->
              onApply(checkedFilters)
            })
          },
          onSortOptionSelected = { optionId ->
            model.onEvent(SortFilterEvent.SelectSortOption(optionId))
          },
          onFilterOptionToggled = { optionId, isSelected ->
            model.onEvent(SortFilterEvent.ToggleFilterOption(optionId, isSelected))
          }
        )
      }
      else -> Unit
    }
  }
}
