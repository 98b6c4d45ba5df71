/*
 * Renders a fixed-width white card from a VeteransUnitedCardModel, with an optional centered
 * header above a body of icon-and-label rows, one per model item.
 */
package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.IconAndLabelRow
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.Item
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardModel

@Composable
fun VeteransUnitedCard(
    modifier: Modifier = Modifier,
    veteransUnitedCardModel: VeteransUnitedCardModel
) {
    // Padding comes before background, so the white fill covers only the inner 333 dp (373 minus 2
    // × 20), not the side padding.
    Column(
        modifier = modifier
            .width(373.dp)
            .padding(horizontal = 20.dp)
            .background(color = White)
    ) {
        // The header is skipped when the title string is empty, but the body still renders.
        if(veteransUnitedCardModel.title.string.isNotEmpty()) {
            HeaderSection(
                title = veteransUnitedCardModel.title,
                subtitle = veteransUnitedCardModel.subtitle,
                label = veteransUnitedCardModel.iconLabel,
                icon = veteransUnitedCardModel.iconImage,
                titleTextAlign = TextAlign.Center,
                subTitleTextAlign = TextAlign.Center
            )
        }
        BodySection(
            bullets = listOf {
                veteransUnitedCardModel.items.forEach { item: Item ->
                    IconAndLabelRow(
                        label = item.label,
                        icon = item.icon,
                        iconSize = 24.dp.let {
                            // Square icons, 24 × 24 dp.
                            DpSize(it, it)
                        }
                    )
                }
            }
        )
    }
}
