/*
 * Renders a white, rounded, slightly raised card with a checkmark heading, two bullet lines and a
 * link-styled call to action. VeteransCard places VeteransCardTitle at the top. It then builds
 * each bullet as a Row that pairs a shared marker with a string resource, and ends with the link,
 * whose tap invokes ctaButtonClick. onCardClick runs in the composable body itself rather than
 * from any click handler. The bullets and the link carry test tags so UI tests can find them.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.veterans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.theme.Grey1200

/**
 * ctaButtonClick fires only from the link at the bottom. onCardClick defaults to an empty lambda,
 * so callers that omit it get no side effect.
 */
@Composable
fun VeteransCard(ctaButtonClick: () -> Unit, onCardClick: () -> Unit = {}) {
    // Invoked on every composition of the card
    onCardClick()
    // The marker is a bullet glyph, a tab and a space. Both rows show it as its own text, so a
    // bullet's text that wraps stays in its own slot beside the marker.
    val text = "\u2022 \t "
    Card(
        modifier =
            Modifier
                .wrapContentWidth()
                .padding(horizontal = 1.dp, vertical = 0.dp),
        shape = RoundedCornerShape(16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = Color.White,
                contentColor = Grey1200,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 2.dp,
            ),
        border = null,
    ) {
        // The 20dp padding on every side keeps the content inside the card's 16dp rounded corners.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VeteransCardTitle()
            // A 16dp gap separates the heading from the bullets; the matching spacer below
            // separates the bullets from the link.
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                RdcBody2Text(text = text)
                RdcBody2Text(text = stringResource(R.string.veterans_tile_bullet1), modifier = Modifier.testTag("homes_ldp_veterans_tile_bullet1"))
            }
            Row {
                RdcBody2Text(text = text)
                RdcBody2Text(text = stringResource(R.string.veterans_tile_bullet2), modifier = Modifier.testTag("homes_ldp_veterans_tile_bullet2"))
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The whole link text is the tap target, and each tap calls ctaButtonClick once.
            RdcBody2TextLink(
                text = stringResource(R.string.veterans_tile_qualification_cta),
                modifier = Modifier.clickable { ctaButtonClick.invoke() }.testTag("homes_ldp_veterans_tile_QualificationCTALink"),
            )
        }
    }
}
