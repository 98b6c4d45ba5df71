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
 * Shows the one dialog that matches the current state, or nothing for None. The four feature
 * dialogs share PropertyFeaturesDialog and differ only in title, item list, feature type and test
 * tags. The tags are literal strings, so renaming one also means updating whatever looks it up.
 * Rent uses the "search_features_" tags rather than a rent-specific prefix.
 */
@Composable
internal fun SearchFiltersScreenDialog(
    state: SearchFiltersDialogState,
    onDialogUiEvent: (SearchFiltersDialogEvent) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Dismissal is wired two ways. ApplyFiltersDialog calls onDismissRequest directly.
    // CommuteDialog instead sends OnDialogDismissed through onDialogUiEvent, so closing it goes
    // through the event handler, not the caller's dismiss callback. The commute result is likewise
    // wrapped in OnCommuteFilterApplied, not passed out raw.
    when (state) {
        is SearchFiltersDialogState.HomeFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.home_features),
                features = HomeFeatures.toPropertyFeatureItems(),
                filterParameters = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                propertyFeatureType = PropertyFeatureType.HOME_FEATURES,
                headerBackButtonTag = "search_homeFeatures_back_button",
                headerTextTag = "search_homeFeatures_header_text",
                resetButtonTag = "search_homeFeatures_reset_button",
                applyButtonTag = "search_homeFeatures_apply_button",
            )
        is SearchFiltersDialogState.LotFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.lot_features),
                features = LotFeatures.buildPropertyFeatureItems(),
                filterParameters = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                propertyFeatureType = PropertyFeatureType.LOT_FEATURES,
                headerBackButtonTag = "search_lotFeatures_back_button",
                headerTextTag = "search_lotFeatures_header_text",
                resetButtonTag = "search_lotFeatures_reset_button",
                applyButtonTag = "search_lotFeatures_apply_button",
            )
        is SearchFiltersDialogState.CommunityFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.community_features),
                features = CommunityFeatures.toPropertyFeatureItems(),
                filterParameters = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                propertyFeatureType = PropertyFeatureType.COMMUNITY_FEATURES,
                headerBackButtonTag = "search_communityFeatures_back_button",
                headerTextTag = "search_communityFeatures_header_text",
                resetButtonTag = "search_communityFeatures_reset_button",
                applyButtonTag = "search_communityFeatures_apply_button",
            )
        is SearchFiltersDialogState.RentFeaturesDialog ->
            PropertyFeaturesDialog(
                title = stringResource(id = R.string.rent_features),
                features = RentFeatures.buildPropertyFeatureItems(),
                filterParameters = state.filterParameters,
                onDialogUiEvent = onDialogUiEvent,
                propertyFeatureType = PropertyFeatureType.RENT_FEATURES,
                headerBackButtonTag = "search_features_back_button",
                headerTextTag = "search_features_header_text",
                resetButtonTag = "search_features_reset_button",
                applyButtonTag = "search_features_apply_button",
            )
        is SearchFiltersDialogState.ApplyFiltersDialog ->
            ApplyFiltersDialog(
                onDialogUiEvent = onDialogUiEvent,
                onDismissRequest = onDismissRequest,
            )
        is SearchFiltersDialogState.CommuteFiltersDialog ->
            CommuteDialog(
                onCommuteFilterApplied = {
                    onDialogUiEvent(SearchFiltersDialogEvent.OnCommuteFilterApplied(it))
                },
                onDismissRequest = {
                    onDialogUiEvent(SearchFiltersDialogEvent.OnDialogDismissed)
                },
                isTranslucentStatusBar = false,
            )
        is SearchFiltersDialogState.None -> { /* no-op */
        }
    }
}
