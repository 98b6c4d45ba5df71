/*
 * Renders the USDA loan card as a white, rounded, lightly elevated Material3 card. Its column
 * holds the USDA title row, a body text and a tappable link, spaced 16 dp apart. The caller
 * supplies two callbacks: onCardLoaded, reported each time the card composes, and ctaButtonClick,
 * run when the link text is tapped. The card keeps no state of its own.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.usda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.theme.Grey1200

@Composable
fun UsdaCard(ctaButtonClick: () -> Unit, onCardLoaded: () -> Unit) {
    // Called straight from the composition body rather than from an effect, so it runs on the
    // first composition and again on every recomposition of UsdaCard.
    onCardLoaded()
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 1.dp, vertical = 0.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = Grey1200,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            UsdaCardTitle()
            Spacer(modifier = Modifier.height(16.dp))
            RdcBody2Text(
                text = stringResource(id = R.string.usda_card_content),
                modifier = Modifier.testTag("homes_ldp_financeSection_usdaCardContent")
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The link becomes tappable through a clickable modifier on the text itself, so the
            // tap area is the text's own bounds.
            RdcBody2TextLink(
                text = stringResource(id = R.string.usda_card_cta),
                modifier = Modifier
                    .clickable { ctaButtonClick() }
                    .testTag("homes_ldp_financeSection_usdaCtaButton")
            )
        }
    }
}
