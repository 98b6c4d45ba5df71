/*
 * Draws one tinted drawable icon with an accessibility description, by default a black checkmark
 * 24dp wide; callers can change the drawable, description, size, start inset and tint through
 * parameters.
 */
package com.belvelix.realtor.common.ui.components.dropdown.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.rdc.ui.R

@Composable
fun CheckMarkIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_checkmark,
    @StringRes contentDescriptionRes: Int = R.string.content_description_checkmark,
    width: Dp = 24.dp,
    paddingStart: Dp = 0.dp,
    tint: Color = black,
) {
    // Padding is applied before width, so the width sets the icon's own box and the start inset
    // adds to it: paddingStart 8dp with width 24dp takes 32dp overall.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = stringResource(id = contentDescriptionRes),
        modifier = modifier
            .padding(start = paddingStart)
            .width(width),
        tint = tint
    )
}
