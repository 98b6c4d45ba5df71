/*
 * Renders a white, rounded card with a checkmark title row, a bullet line built from a count, an
 * optional bullet line built from a price, a clickable call-to-action link and a grey footer
 * caption. The caller passes the count and a nullable price as plain values, plus two callbacks.
 * onDpaCardLoaded fires from a one-time effect when the card first composes, and
 * onCtaButtonClicked fires on each tap of the link. Every text element carries a test tag so UI
 * tests can find it.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.ui.dpa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700

@Composable
fun DpaCard(
    count: Int,
    price: Int?,
    onCtaButtonClicked: () -> Unit,
    onDpaCardLoaded: () -> Unit
) {
    // This runs in an effect keyed on Unit, so it fires once when the card enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        onDpaCardLoaded()
    }
    // Each bullet line starts with this symbol followed by a space, a tab and a space, then the
    // resource text, so both bullet lines share the same leading marker.
    val bullet = "•"
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = grey1200,
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(2.dp),
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 1.dp, vertical = 0.dp)
    ) {
        // The card's height wraps its content, and this column fills the card's width with 20 dp
        // of padding on every side, so all rows start at the same left inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = "Checkmark icon",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                RdcHeading4Text(
                    stringResource(R.string.dpa_card_title),
                    modifier = Modifier
                        .testTag("homes_ldp_financeSection_dpaTitle")
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Column(
            ) {
                // count is passed twice: the first picks the quantity form of the plural resource
                // for the current locale, and the second fills the number into that text, so a
                // count of 3 selects the plural wording with 3 inserted.
                RdcBody2Text(
                    "$bullet \t " + pluralStringResource(
                        R.plurals.dpa_card_bullet1,
                        count,
                        count,
                    ),
                    modifier = Modifier
                        .testTag("homes_ldp_financeSection_dpaCardBullet1")
                )
                // When price is null, the second bullet is not composed at all and the list holds
                // only the count line. A non-null price goes through ListingFormatters.formatPrice
                // before it is inserted into the resource string.
                price?.let {
                    RdcBody2Text(
                        "$bullet \t " + stringResource(
                            R.string.dpa_card_bullet2,
                            ListingFormatters.formatPrice(it)
                        ),
                        modifier = Modifier
                            .testTag("homes_ldp_financeSection_dpaCardBullet2")

                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Only this link responds to taps, calling onCtaButtonClicked each time. The rest of
            // the card has no click handler.
            RdcBody2TextLink(
                stringResource(R.string.dpa_card_cta),
                modifier = Modifier
                    .clickable { onCtaButtonClicked() }
                    .testTag("homes_ldp_financeSection_dpaCardCtaButton")
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The footer uses grey700 instead of the card's grey1200 content color, which sets it
            // apart from the body text above.
            RdcCaption1Text(
                stringResource(R.string.dpa_card_footer),
                color = grey700,
                modifier = Modifier
                    .testTag("homes_ldp_financeSection_dpaCardFooter")
            )
        }
    }
}
