/*
 * Draws a centered, raised white card with an icon, a bold title, a centered description and an
 * outlined button. The caller's onClick runs when the button is tapped, and by default a tap does
 * nothing. All text and the icon come from app resources, so the card itself holds no wording.
 */
package com.belvelix.ldplib.presentation.ui.owners_and_sellers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

@Composable
fun UnlockRealEstimateCard(onClick: () -> Unit = { }) {
    // The Box centers the card inside whatever space the caller gives it.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The two padding calls stack: 30dp on every side, then another 130dp on top, so the gap
        // above the card is 160dp in all. The card has 16dp rounded corners and a 4dp shadow.
        Card(
            modifier = Modifier
                .padding(30.dp)
                .padding(top = 130.dp),
            shape = RoundedCornerShape(16.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
        ) {
            // The background comes before the padding, so the white also fills the 24dp inset.
            // spacedBy puts 16dp between each pair of children, and every child is centered
            // horizontally.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The modifier is passed by position as the third argument and fixes the icon at
                // 40dp. The content description gives screen readers a label for it.
                Image(
                    painter = painterResource(R.drawable.unlock_real_estimate_icon),
                    contentDescription = stringResource(R.string.unlock_real_estimate_icon_description),
                    Modifier.size(40.dp)
                )
                // The bold title sits 16dp below the icon because of the column's spacing.
                RdcBody3BoldText(
                    text = stringResource(R.string.unlock_real_estimate_title)
                )
                // Centering only shows when the description wraps onto more than one line.
                RdcBody2Text(
                    text = stringResource(R.string.unlock_real_estimate_description),
                    textAlign = TextAlign.Center,
                )
                // The 8dp top padding adds to the column's 16dp spacing, so the button sits 24dp
                // below the description. The 1dp grey1200 border and the full text style are set
                // here rather than taken from the button's defaults. onClick is passed through
                // unchanged.
                OutlineButton(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    border = BorderStroke(1.dp, grey1200),
                    text = stringResource(R.string.unlock_real_estimate_button),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = galanoGrotesqueFontFamily,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    ),
                    onClick = onClick
                )
            }
        }
    }
}
