/*
 * Holds two stored composable lambdas that draw the same close icon from the shared UI resource
 * module, one for market hotness content and one for its shimmer loading effect.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.market_hotness

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.belvelix.functional.rdc_map.R

internal object ComposableSingletons {
    object MarketHotnessContentKt {
        /**
         * This icon is labelled with the close string, so screen readers announce it.
         */
        val lambda: @Composable() () -> Unit = @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = com.belvelix.realtor.rdc.ui.R.drawable.ic_close_black_24dp_uplift),
                contentDescription = stringResource(R.string.close)
            )
        }
    }
    object MarketHotnessShimmerLoadingEffectKt {
        /**
         * contentDescription is null here, so accessibility services skip this icon.
         */
        val lambda: @Composable() () -> Unit = @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = com.belvelix.realtor.rdc.ui.R.drawable.ic_close_black_24dp_uplift),
                contentDescription = null
            )
        }
    }
}
