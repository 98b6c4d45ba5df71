/*
 * Renders one self-guided tour type as a full-width card. The tour type supplies three resource
 * ids: its icon, a bold title and a grey description. The icon sits beside a column holding the
 * title over the description, centred vertically with 16dp padding and spacing. The whole card is
 * the click target, and a tap calls onCardClick.
 */
package com.dorroro.self_guided_tour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.cards.RDCCard
import com.belvelix.realtor.common.ui.components.theme.grey700

/**
 * One tour type as a card: its icon, title and description; tapping anywhere on it runs onCardClick.
 */
@Composable
internal fun NewHomesSelfGuidedTourTypeActionCard(
    tourType: NewHomesSelfGuidedTourType,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    RDCCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onCardClick
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Drawn without a content description, so only the title and description are read out.
            Icon(
                painter = painterResource(id = tourType.iconResId),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                RdcBody3BoldText(text = stringResource(id = tourType.titleResId))
                RdcBody2Text(text = stringResource(id = tourType.descriptionResId), color = grey700)
            }
        }
    }
}
