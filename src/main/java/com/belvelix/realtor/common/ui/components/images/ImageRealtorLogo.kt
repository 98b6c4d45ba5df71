/*
 * Draws the Realtor logo image with a fixed content description, plus a preview for the design
 * tool.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.rdc.ui.R

/**
 * This is a literal rather than a string resource, so it is not translated.
 */
private const val RDC_LOGO = "Realtor Logo"

@Composable
fun ImageRealtorLogo(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.realtor_img),
        contentDescription = RDC_LOGO,
        modifier = modifier
    )
}

@Composable
@Preview(showBackground = true)
private fun PreviewImageRealtorLogo() {
    ImageRealtorLogo()
}
