/*
 * Draws one goal tile as a tappable icon over a label, with every visual choice switched on
 * isSelected. When selected, it shows the selected drawable, a dark fill and border, and white
 * semibold text. Otherwise it shows the plain drawable, a white fill, a light border and dark
 * regular text. The tile keeps no state: taps only call onClick, so the caller decides what
 * becomes selected.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.Black_secondary
import com.belvelix.realtor.common.ui.components.theme.Border_primary
import com.belvelix.realtor.common.ui.components.theme.White

@Composable
internal fun GoadRadioButtonComponent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @DrawableRes selectedIconRes: Int,
    @StringRes title: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // All four values derive from isSelected. For example, isSelected = true gives
    // selectedIconRes, a Black_secondary fill and border, and White text, while false gives
    // iconRes, White fill, Border_primary border and Black_secondary text.
    val iconSource = if (isSelected) selectedIconRes else iconRes
    val backgroundColor =
        if (isSelected) Black_secondary else White
    val borderColor =
        if (isSelected) Black_secondary else Border_primary
    val textColor =
        if (isSelected) White else Black_secondary
    // The string id parameter is shadowed here by its resolved text, so every later use of title
    // is the String.
    val title = stringResource(title)

    // Modifier order matters here. Background and border come before padding, so they cover the
    // whole tile. Clickable comes before padding, so the whole tile, inset included, responds
    // to taps.
    Column(
        modifier = modifier
            .width(96.dp)
            .height(75.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .border(
                BorderStroke(1.dp, borderColor),
                RoundedCornerShape(8.dp)
            )
            .clickable { onClick() }
            .padding(13.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the drawable's own colors untinted, so the selected look comes
        // from the separate selected drawable rather than from a tint.
        Icon(
            painter = painterResource(id = iconSource),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        // Selection changes the text weight as well as its color, by swapping between the semibold
        // and regular text components.
        if (isSelected) {
            RdcBody2SemiBoldText(
                text = title,
                color = textColor,
            )
        } else {
            RdcBody2Text(
                text = title,
                color = textColor,
            )
        }
    }
}
