/*
 * Holds three composable lambdas as properties of one object, so each is built once and every
 * caller gets the same instance: a white top app bar titled with the hub_title string, the
 * HubPane, and MyHomeSection.
 */
package com.obdato.hub.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.myhome.presentation.ui.MyHomeSection
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.hub.R

object HubPaneSingletons {

    /**
     * The bar sets a white background under a 4dp shadow, and its zero window insets mean it adds
     * no padding for system bars.
     */
    val topAppBarLambda: @Composable () -> Unit = {
        TopAppBar(
            title = {
                RdcHeading2Text(
                    text = stringResource(R.string.hub_title)
                )
            },
            modifier = Modifier
                .background(color = white)
                .shadow(elevation = 4.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = white
            ),
            windowInsets = WindowInsets(
                top = 0.dp,
                bottom = 0.dp
            )
        )
    }

    /**
     * onNavigationEvent does nothing, so HubPane events go unhandled.
     */
    val hubPaneLambda: @Composable () -> Unit = {
        HubPane(
            onNavigationEvent = { }
        )
    }

    /**
     * The My Home request callback is empty, so a request from this section has no effect here.
     */
    val myHomeSectionLambda: @Composable ()-> Unit = {
        MyHomeSection(
            onMyHomeScreenRequested = { }
        )
    }

}
