/*
 * Chooses which search-filter dialog to show from the current dialog state, and routes each
 * dialog's user actions back through one event callback. All four property-feature variants share
 * PropertyFeaturesDialog. Each passes its own title, selectable item list, feature type and UI
 * test tags, plus the state's current filter parameters so selections start from what is already
 * set. The apply-filters and commute dialogs have their own composables. The None state draws
 * nothing, so the caller can keep this composable in the tree at all times.
 */
package com.obdato.feature.search.presentation.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersDialogEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.CommunityFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.HomeFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.LotFeatures
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType
import com.obdato.feature.search.presentation.model.propertyFeatures.RentFeatures
import com.obdato.feature.search.presentation.model.states.SearchFiltersDialogState
import com.obdato.feature.search.presentation.ui.dialog.commuteScreen.CommuteDialog

/**
 * Re-runs whenever the state changes, so swapping the state object is what opens, switches or
 * closes a dialog. onDialogUiEvent carries every selection, reset, apply and commute action, while
 * onDismissRequest is handed only to ApplyFiltersDialog.
 */
@Composable
internal fun SearchFiltersScreenDialog(
    state: SearchFiltersDialogState,
    onDialogUiEvent: (SearchFiltersDialogEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The when is used as a statement, so each branch just emits UI and returns nothing. The
    // feature item lists are built on every recomposition rather than remembered. The commute
    // branch turns its search result into OnCommuteFilterApplied, and sends its dismissal as
    // OnDialogDismissed through the event callback instead of calling onDismissRequest. A caller
    // that only listens to onDismissRequest would therefore never see a commute dialog closing.
    when (state) {
        is SearchFiltersDialogState.HomeFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.home_features),
                selectableFeaturesList = HomeFeatures.toPropertyFeatureItems(),
                filtersState = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                featureType = PropertyFeatureType.HOME_FEATURES,
                backButtonResetTag = "search_homeFeatures_back_button",
                headerTestTag = "search_homeFeatures_header_text",
                resetButtonTestTag = "search_homeFeatures_reset_button",
                applyButtonTestTag = "search_homeFeatures_apply_button",
            )
        is SearchFiltersDialogState.LotFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.lot_features),
                selectableFeaturesList = LotFeatures.buildPropertyFeatureItems(),
                filtersState = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                featureType = PropertyFeatureType.LOT_FEATURES,
                backButtonResetTag = "search_lotFeatures_back_button",
                headerTestTag = "search_lotFeatures_header_text",
                resetButtonTestTag = "search_lotFeatures_reset_button",
                applyButtonTestTag = "search_lotFeatures_apply_button",
            )
        is SearchFiltersDialogState.CommunityFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.community_features),
                selectableFeaturesList = CommunityFeatures.toPropertyFeatureItems(),
                filtersState = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                featureType = PropertyFeatureType.COMMUNITY_FEATURES,
                backButtonResetTag = "search_communityFeatures_back_button",
                headerTestTag = "search_communityFeatures_header_text",
                resetButtonTestTag = "search_communityFeatures_reset_button",
                applyButtonTestTag = "search_communityFeatures_apply_button",
            )
        is SearchFiltersDialogState.RentFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.rent_features),
                selectableFeaturesList = RentFeatures.buildPropertyFeatureItems(),
                filtersState = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                featureType = PropertyFeatureType.RENT_FEATURES,
                backButtonResetTag = "search_features_back_button",
                headerTestTag = "search_features_header_text",
                resetButtonTestTag = "search_features_reset_button",
                applyButtonTestTag = "search_features_apply_button",
            )
        is SearchFiltersDialogState.ApplyFiltersDialog ->
            ApplyFiltersDialog(
                onUiEvent = onDialogUiEvent,
                onDismissRequest = onDismissRequest,
            )
        is SearchFiltersDialogState.CommuteFiltersDialog ->
            CommuteDialog(
                onSearchButtonClicked = {
                    onDialogUiEvent(SearchFiltersDialogEvent.OnCommuteFilterApplied(it))
                },
                onDismissRequest = {
                    onDialogUiEvent(SearchFiltersDialogEvent.OnDialogDismissed)
                },
            )
        is SearchFiltersDialogState.None -> { /* no-op */
        }
    }
}
