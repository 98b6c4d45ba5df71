/*
 * Holds a shared composable lambda that draws the rounded plus drawable as a Material3 Icon with a
 * localized content description, reusable wherever a composable slot is expected.
 */
package com.obdato.collections.presentation.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.rdc.ui.R_2
import com.obdato.collections.R

object ComposableSingletons {
    val plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R_2.drawable.plus_icon_rounded_edge),
            contentDescription =
            stringResource(R.string.E),
        )
    }
}
