/*
 * Draws a card with a fixed icon on the left and a text column on the right. The column shows a
 * heading from string resources, the caller's description, and a clickable row of link text plus a
 * tinted icon. The only interaction is a tap on that bottom row, which calls onLearnMoreClick
 * directly. The caller's modifier comes first in the chain, so the card's own full width and
 * padding are added after it.
 */
package com.belvelix.ldplib.compose.presentation.rent_special

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldTextLink
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * A composable function that represents a card for displaying rental special offers.
 *
 * @param description The description of the rental special offer.
 * @param onLearnMoreClick A lambda function to be invoked when the "Learn More" link is clicked.
 * @param modifier The modifier for the composable.
 */
@Composable
fun RentSpecialCard(
    description: String,
    onLearnMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icon level with the heading's first line when the description wraps
    // onto several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so a null contentDescription keeps accessibility services from
        // announcing it.
        Image(
            painter = painterResource(id = R.drawable.a0),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        // With 16dp side padding, the 32dp icon and this 14dp gap, the text column starts 62dp
        // from the card's left edge.
        Spacer(modifier = Modifier.width(14.dp))

        // Filling the width lets the column take whatever space is left after the icon and the
        // gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            RdcBody1SemiBoldText(
                text = stringResource(id = R.string.S3),
                color = text_primary
            )

            RdcBody2Text(
                text = description,
                color = text_primary,
                modifier = Modifier.padding(top = 2.dp)
            )

            // Only this row reacts to taps. Padding comes before clickable in the chain, so the
            // 12dp top gap is outside the touch area.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(
                        onClick = onLearnMoreClick
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RdcBody2SemiBoldTextLink(
                    text = stringResource(id = R.string.a2),
                    color = text_primary,
                    modifier = Modifier.padding(end = 8.dp)
                )
                // The 4dp padding sits inside the 20dp box, so the icon is drawn at 12dp. The tint
                // gives it the same color as the link text.
                Image(
                    painter = painterResource(id = R.drawable.m),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = text_primary),
                    modifier = Modifier
                        .size(20.dp)
                        .padding(4.dp)
                )
            }
        }
    }

}
