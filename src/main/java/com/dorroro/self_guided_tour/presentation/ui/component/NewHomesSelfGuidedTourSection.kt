/*
 * Renders a titled section that lists one action card per tour type and reports the tapped type
 * through a single callback. The outer column fills the width with 16dp padding and 16dp spacing
 * between the title and the list, and the inner column spaces the cards by the same 16dp.
 */
package com.dorroro.self_guided_tour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
internal fun NewHomesSelfGuidedTourSection(
    tourTypes: List<NewHomesSelfGuidedTourType>,
    onTourTypeSelected: (NewHomesSelfGuidedTourType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the full width and padding are applied after anything
    // it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        RdcBody3BoldText(
            text = stringResource(id = R.string.new_homes_self_guided_tour_section_title),
            color = text_primary
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cards follow the order of tourTypes, and an empty list leaves just the title. Each
            // click lambda captures its own tourType, so the callback receives that card's type
            // and not the last one iterated.
            tourTypes.forEach { tourType ->
                NewHomesSelfGuidedTourTypeActionCard(
                    tourType = tourType,
                    onCardClick = { onTourTypeSelected(tourType) }
                )
            }
        }
    }
}
