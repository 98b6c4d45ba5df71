/*
 * Stacks one HomePlanCard per home in a full-width column with 16dp gaps, in the list's order;
 * tapping a card hands that card's model back through onViewHomeDetails.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorroro.communitydetails.homes_available.presentation.ui.HomePlanCard
import com.obdato.functional.cdp.model.HomeAvailableUiModel

@Composable
fun HomesList(homes: List<HomeAvailableUiModel>, onViewHomeDetails: (HomeAvailableUiModel) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) { homes.forEach { model -> HomePlanCard(model, onClick = { onViewHomeDetails(model) }) } }
}
