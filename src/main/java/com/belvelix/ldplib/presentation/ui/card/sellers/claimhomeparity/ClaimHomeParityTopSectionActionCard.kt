/*
 * Renders a tappable card for the claim-home top section: a leading icon, a bold title over a grey
 * description, and a trailing chevron, all in one row. The public composable builds the card shell
 * and forwards the whole-card click. It then hands the model to the private content builder, which
 * reads a resource id, text and test tag from each sub-model.
 */
package com.belvelix.ldplib.presentation.ui.card.sellers.claimhomeparity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.presentation.model.ClaimHomeParityActionCardTopSectionUiModel
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.cards.RDCCard
import com.belvelix.realtor.common.ui.components.theme.grey700

/**
 * Modifier order matters here: padding is applied first, so the 20dp acts as an outer margin
 * around the card, and fillMaxWidth then fills the width that remains. The click covers the whole
 * card, chevron included.
 */
@Suppress("MagicNumber")
@Composable
internal fun ClaimHomeParityTopSectionActionCard(
    modifier: Modifier = Modifier,
    model: ClaimHomeParityActionCardTopSectionUiModel,
    onClick: () -> Unit
) = RDCCard(
    modifier = modifier
        .padding(20.dp)
        .testTag("spotClaim_HomeCard")
        .fillMaxWidth(),
    onClick = onClick
) { topSectionContent(model) }

/**
 * Declared on ColumnScope because the card's content lambda supplies that receiver; the Row is its
 * only child.
 */
@Composable
@Suppress("LongMethod")
private fun ColumnScope.topSectionContent(model: ClaimHomeParityActionCardTopSectionUiModel) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint draws the drawable in its own colours, and a null description marks
        // the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(id = model.iconClaimHomeUiModel.resourceId),
            contentDescription = null,
            modifier = Modifier.testTag(
                model.iconClaimHomeUiModel.testTag
            ),
            tint = Color.Unspecified
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            RdcBody3BoldText(
                text = model.titleUiModel.string.text,
                modifier = Modifier.testTag(model.titleUiModel.testTag)
            )
            // The fixed 232dp width caps the line length, so longer descriptions wrap onto more
            // lines.
            RdcBody2Text(
                text = model.descriptionUiModel.string.text,
                modifier = Modifier
                    .width(232.dp)
                    .testTag(
                        model.descriptionUiModel.testTag
                    ),
                color = grey700
            )
        }
        // No tint is given here, so unlike the leading icon the chevron takes the Icon default
        // tint; its size is fixed at 24dp.
        Icon(
            painter = painterResource(id = model.iconChevronRight.resourceId),
            contentDescription = null,
            modifier = Modifier
                .testTag(model.iconChevronRight.testTag)
                .size(24.dp)
        )
    }
}
