/*
 * Draws a section that starts with a thin grey divider, then a bold title and a description, then
 * a full-width transparent button above a dark grey label. SpotOfferSection lays out the divider,
 * title and description itself. It passes the button text, the label and the optional click
 * callback on to the private SpotOfferButtonSection. When the callback is null, the button is
 * still shown, but a tap does nothing.
 */
package com.belvelix.ldplib.compose.presentation.spot_offer_section.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text

@Composable
fun SpotOfferSection(
    title: String,
    estimationDescription: String,
    buttonText: String,
    noObligationLabel: String,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 1dp-high, full-width Spacer works as a horizontal rule, and the background fills
        // exactly that 1dp strip.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.c_spot_offer_grey))
        )
        // The outer column adds no spacing between children, so this top padding is the only gap
        // between the divider and the title.
        RdcBody1SemiBoldText(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 16.sp
        )
        RdcBody2Text(
            text = estimationDescription,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.Black
        )

        // The callback is passed on unchanged, null included, so the decision about what a tap
        // does stays with the caller.
        SpotOfferButtonSection(buttonText, noObligationLabel, onClick = onClick)
    }
}

@Composable
private fun SpotOfferButtonSection(
    buttonText: String,
    noObligationLabel: String,
    onClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes after the height, so the 6dp top and bottom are taken from inside the
        // 60dp, leaving 48dp for the button content; calling the callback through ?.invoke turns a
        // null callback into a tap that does nothing.
        GenericButton(
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.Transparent)
                .padding(vertical = 6.dp),
            onClick = { onClick?.invoke() },
            fontWeight = FontWeight.ExtraBold,
            backgroundColor = Color.Transparent,
            contentColor = Color.Black
        )

        // The column's CenterHorizontally centers this label under the button.
        RdcBody2Text(
            text = noObligationLabel,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Color.DarkGray
        )
    }
}
