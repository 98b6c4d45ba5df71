/*
 * Draws the hub's tours block: always a heading, then a spinner while loading or one TourItem per
 * tour in list order, then a view-all link when the state asks for one. Clicks leave as callbacks:
 * a tour passes itself, and the link calls onNavigateToTours.
 */
package com.obdato.hub.presentation.ui.components.tours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.hub.R
import com.obdato.hub.presentation.model.states.HubToursSectionState
import com.obdato.tours.presentation.model.TourUiModel
import com.obdato.tours.presentation.ui.components.TourItem

/**
 * The hub's tours: the upcoming tours of the preview, each opening its tour, and a view-all
 * button to the tours screen when the state offers one.
 */
@Composable
fun ToursSection(
    toursState: HubToursSectionState,
    onNavigateToTours: () -> Unit,
    onNavigateToTour: (TourUiModel) -> Unit,
) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        RdcHeading2Text(text = stringResource(R.string.hub_tours_label))
        // States other than Loading and DisplayingTours leave only the heading and, when
        // requested, the link.
        when (toursState) {
            is HubToursSectionState.Loading -> CircularProgressIndicator()
            is HubToursSectionState.DisplayingTours -> toursState.tours.forEach { tour ->
                TourItem(tour = tour, onClick = { onNavigateToTour(tour) })
            }
            else -> Unit
        }
        // Checked outside the when, so the link can show in any state, including Loading.
        if (toursState.showViewAllButton) {
            RdcBody1TextLink(text = stringResource(R.string.view_all), modifier = Modifier.clickable(onClick = onNavigateToTours))
        }
    }
}
