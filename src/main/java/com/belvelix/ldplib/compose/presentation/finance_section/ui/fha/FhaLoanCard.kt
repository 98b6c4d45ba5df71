/*
 * Renders a white, rounded card with a title row, two fixed bullet lines and a clickable
 * call-to-action link, using the same colors, 16 dp corners, 2 dp elevation and padding as
 * DpaCard. It takes no data parameters, so all of its text comes from string resources. The caller
 * supplies three callbacks: onFHACardLoaded is invoked from the composable body,
 * onInfoButtonClicked is handed to FHATitle, and onCtaButtonClicked runs on each tap of the link.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.fha

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.belvelix.realtor.common.ui.components.theme.grey1200

@Composable
fun FHALoanCard(
    onInfoButtonClicked: () -> Unit,
    onCtaButtonClicked: () -> Unit,
    onFHACardLoaded: () -> Unit,
) {
    onFHACardLoaded()
    // The bullet lines below prefix this symbol with a space, a tab and a space, the same format
    // DpaCard uses.
    val bullet = "•"
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = grey1200,
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(2.dp),
        modifier = Modifier.wrapContentHeight()
            .padding(horizontal = 1.dp, vertical = 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title receives onInfoButtonClicked, so the info action is wired inside FHATitle
            // and not in this card.
            FHATitle(onInfoButtonClicked)
            Spacer(modifier = Modifier.height(16.dp))
            // Both bullets are always shown, because neither depends on any input.
            Column() {
                RdcBody2Text(
                    "$bullet \t " + stringResource(R.string.fha_card_bullet1),
                    modifier = Modifier
                        .testTag("homes_ldp_financeSection_fhaCardBullet1")
                )
                RdcBody2Text(
                    "$bullet \t " + stringResource(R.string.fha_card_bullet2),
                    modifier = Modifier
                        .testTag("homes_ldp_financeSection_fhaCardBullet2")
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // This link is the card's only tap target for onCtaButtonClicked. The bullets and card
            // background are not clickable, and the info action lives in FHATitle.
            RdcBody2TextLink(
                stringResource(R.string.fha_card_cta),
                modifier = Modifier
                    .clickable { onCtaButtonClicked() }
                    .testTag("homes_ldp_financeSection_fhaCardCtaButton")
            )
        }
    }
}
