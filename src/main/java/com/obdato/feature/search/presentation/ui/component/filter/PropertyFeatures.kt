/*
 * Renders the property-features part of the search filters as tappable rows, each showing a fixed
 * title and a caller-supplied label underneath. PropertyFeatures draws a header and then,
 * depending on showRentFeatures, either the single rent row or the three buy/sold rows. A tap
 * never changes anything locally: it only sends SearchFiltersUiEvent.OnFeaturesClicked with the
 * matching PropertyFeatureType to onUiEvent. The caller owns the labels and reacts to the events,
 * and every row carries fixed test tags for UI tests.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.SubtitleButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureType

/**
 * Emits its three rows (home, lot, community, in that order) with no layout of its own, so they
 * stack inside the caller's Column. Each row reports only its own PropertyFeatureType.
 */
@Composable
fun BuySoldPropertyFeatures(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    homeFeatureLabel: String,
    lotFeatureLabel: String,
    communityFeatureLabel: String,
) {
    SubtitleButton(
        mainText = stringResource(id = R.string.r2),
        subText = homeFeatureLabel,
        onClick = {
            onUiEvent(SearchFiltersUiEvent.OnFeaturesClicked(PropertyFeatureType.HOME_FEATURES))
        },
        testTag = "search_filters_modal_home_features_button",
        mainTestTag = "search_filters_propertyFeatures_homeFeatures_text",
        subTestTag = "search_filters_propertyFeatures_homeFeatures_link"
    )
    SubtitleButton(
        mainText = stringResource(id = R.string.P2),
        subText = lotFeatureLabel,
        onClick = {
            onUiEvent(SearchFiltersUiEvent.OnFeaturesClicked(PropertyFeatureType.LOT_FEATURES))
        },
        testTag = "search_filters_modal_lot_features_button",
        mainTestTag = "search_filters_propertyFeatures_lotFeatures_text",
        subTestTag = "search_filters_propertyFeatures_lotFeatures_link"
    )
    SubtitleButton(
        mainText = stringResource(id = R.string.e2),
        subText = communityFeatureLabel,
        onClick = {
            onUiEvent(SearchFiltersUiEvent.OnFeaturesClicked(PropertyFeatureType.COMMUNITY_FEATURES))
        },
        testTag = "search_filters_modal_community_features_button",
        mainTestTag = "search_filters_propertyFeatures_communityFeatures_text",
        subTestTag = "search_filters_propertyFeatures_communityFeatures_link"
    )
}

/**
 * The opt-in is needed for testTagsAsResourceId below. Every label defaults to an empty string, so
 * a row whose label the caller omits shows an empty subtext.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyFeatures(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    homeFeatureLabel: String = "",
    lotFeatureLabel: String = "",
    communityFeatureLabel: String = "",
    rentFeatureLabel: String = "",
    showRentFeatures: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .semantics {
                // Exposes the testTag strings of this Column's descendants as resource ids, so
                // tests outside Compose (such as UI Automator) can find the rows by tag.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.g3),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .testTag("search_filters_propertyFeatures_header_text"),
        )
        // The padding gives the otherwise empty Spacer its height, leaving an 8dp gap between the
        // header and the rows.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // Only one branch's labels are used: with showRentFeatures false (the default)
        // rentFeatureLabel is ignored, and with true the home, lot and community labels are
        // ignored.
        if (showRentFeatures) {
            RentPropertyFeatures(
                onUiEvent,
                rentFeatureLabel
            )
        } else {
            BuySoldPropertyFeatures(
                onUiEvent,
                homeFeatureLabel,
                lotFeatureLabel,
                communityFeatureLabel
            )
        }
    }
}

/**
 * The rent mode shows this single row instead of the three buy/sold rows.
 */
@Composable
fun RentPropertyFeatures(
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    rentFeaturesLabel: String
) {
    SubtitleButton(
        mainText = stringResource(id = R.string.x3),
        subText = rentFeaturesLabel,
        onClick = {
            onUiEvent(SearchFiltersUiEvent.OnFeaturesClicked(PropertyFeatureType.RENT_FEATURES))
        },
        testTag = "search_filters_modal_rent_features_button",
        mainTestTag = "search_filters_propertyFeatures_rentFeatures_text",
        subTestTag = "search_filters_propertyFeatures_rentFeatures_link"
    )
}
