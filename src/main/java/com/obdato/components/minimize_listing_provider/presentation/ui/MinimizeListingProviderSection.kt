package com.obdato.components.minimize_listing_provider.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obdato.components.minimize_listing_provider.R

/**
 * The String argument is never read; every call draws the same 14 dp logo with a fixed
 * description.
 */
internal val minimizeListingProviderLogoLambda: @Composable (String) -> Unit = {
    val imageDescription = "REALTOR®"
    Image(
        painter = painterResource(R.drawable.minimizeListingDrawable),
        contentDescription = imageDescription,
        modifier = Modifier.size(14.dp),
    )
}
