/*
 * Exposes the Discover top bar title as a composable lambda that draws the localized title in
 * heading style.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvelix.discover.R
import com.belvelix.realtor.common.ui.components.RdcHeading3Text

object DiscoverTopAppBarKt {
    /**
     * Being a value, this can be passed straight into any slot expecting a composable lambda.
     */
    val title: @Composable () -> Unit = { TitleContent() }

    @Composable
    private fun TitleContent() {
        RdcHeading3Text(
            text = stringResource(R.string.discover_title),
        )
    }
}
