/*
 * Holds one shared composable lambda that draws a black dollar-sign label with 6 dp of end
 * padding, using the string from the common UI module's resources.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.rdc.ui.R

object ComposableSingletonsHoaChipSelector {
    /**
     * As an object property, this lambda is created once and reused by every caller.
     */
    val dollarSignText: @Composable () -> Unit = {
        RdcBody1Text(
            text = stringResource(id = R.string.dollar_sign),
            modifier = Modifier.padding(end = 6.dp),
            color = black,
        )
    }
}
