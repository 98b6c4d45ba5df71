/*
 * Holds a composable lambda for an AnimatedVisibility scope that shows one semibold body text with
 * 16 dp of padding beneath it.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.functional.rdc_agent.R

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$LdpOpenHouseButtonKt` {
    /**
     * stringResource looks the text up during composition, so it follows the current
     * configuration, such as the locale.
     */
    var `lambda$1099389644`: @Composable AnimatedVisibilityScope.() -> Unit = {
            RdcBody1SemiBoldText(
                text = stringResource(R.string.d0),
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }
}
