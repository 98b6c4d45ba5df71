/*
 * Draws one drawable as an image whose content description is a fixed English constant. The
 * preview renders it with default arguments.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.rdc.ui.R

/**
 * This text goes to accessibility services as it stands. Unlike the spot illustrations, it is not
 * read from string resources, so it is not localized.
 */
private const val RB_LOGO: String = "Rental Beast Logo"

/**
 * Image resource
 */
@Composable
fun ImageRentalBeastLogo(
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = R.drawable.rental_beast_img),
        contentDescription = RB_LOGO,
        modifier = modifier
    )
}

@Preview
@Composable
fun PreviewImageRentalBeastLogo() {
    ImageRentalBeastLogo()
}
