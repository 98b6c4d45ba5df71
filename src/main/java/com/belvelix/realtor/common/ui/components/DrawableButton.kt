/*
 * Draws one drawable as a clickable box that fills the height it is given and centres the image,
 * so the whole box is the tap target, not just the image.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A button that shows one drawable, centred in the space the modifier gives it.
 */
@Composable
fun DrawableButton(
    onClick: () -> Unit,
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services read no label for the image.
        Image(painter = painterResource(id = drawableRes), contentDescription = null)
    }
}
