/*
 * Holds one shared composable lambda that draws a 24dp clear-text icon tinted grey700. A read-only
 * getter exposes it, so callers reuse the same lambda rather than building a new one each time.
 */
package com.belvelix.realtor.common.ui.components.leadForm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.rdc.ui.R

internal object ComposableSingletons {
    // Clear-text icon shown in the lead form infield text field
    private val clearTextIconLambda: @Composable () -> Unit =
        @Composable {
            Image(
                painter = painterResource(id = R.drawable.ic_clear_filled_24),
                contentDescription = "Clear text",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(grey700),
            )
        }

    /**
     * The getter returns the stored lambda, so every read yields the same object.
     */
    val clearTextIcon: @Composable () -> Unit
        get() = clearTextIconLambda
}
