/*
 * Draws the Avail logo with a localized content description, plus a preview for the design tool.
 */
package com.belvelix.realtor.common.ui.components.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.rdc.ui.R

@Composable
fun ImageAvailLogo(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_avail),
        contentDescription = stringResource(id = R.string.avail_logo_content_description),
        modifier = modifier
    )
}

@Composable
@Preview(showBackground = true)
private fun ImageAvailLogoPreview() {
    ImageAvailLogo()
}
