/*
 * Draws an icon-only button with a text label stacked beneath it, both centred horizontally in a
 * column. The caller's click handler, container colour, border and test tag all go to the button.
 * The label gets only its own text and test tag.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.component.preferences_checkin.R

/**
 * The default border is Grey1200 at the width from the module's button border dimension resource.
 * The caller's modifier, such as size or padding, shapes only the button and not the column around
 * it.
 */
@Composable
fun LogInSignUpButtonComponent(
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconId: Int,
    text: String,
    iconContentDescription: String? = null,
    color: Color = White,
    border: BorderStroke = BorderStroke(dimensionResource(R.dimen.button_border_width), Grey1200),
    buttonTestTag: String = "",
    textTestTag: String = ""
) {
    // The column has no modifier of its own, so it wraps its children. The button and label sit
    // 8dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon keeps its own drawable colors whatever container color is passed in.
        Button(
            onClick = onClick,
            modifier = modifier
                .testTag(buttonTestTag),
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
            ),
            border = border,
            content = {
                Icon(
                    painterResource(iconId),
                    iconContentDescription,
                    Modifier
                        .size(dimensionResource(R.dimen.button_icon_size)),
                    tint = Color.Unspecified
                )
            },
        )
        // The label sits outside the Button, so tapping it does not call onClick. It starts from a
        // fresh Modifier, so the caller's modifier is not applied to it a second time.
        RdcBody2Text(
            text = text,
            modifier = Modifier.testTag(textTestTag)
        )
    }
}
