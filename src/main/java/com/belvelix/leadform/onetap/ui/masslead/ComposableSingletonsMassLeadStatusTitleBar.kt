/*
 * Supplies a shared composable lambda that draws the mass lead status title bar's back arrow at 24
 * dp, tinted black, with a localized content description for accessibility.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.rdc.ui.R

/**
 * As a Kotlin object, the lambda in its property is created once and that same instance is handed
 * to every caller.
 */
object ComposableSingletonsMassLeadStatusTitleBarKt {
    // Back arrow icon shown in the mass lead status title bar.
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_arrow),
            contentDescription = stringResource(id = com.belvelix.leadform.R.string.mass_lead_status_back_button_description),
            modifier = Modifier.size(24.dp),
            tint = black,
        )
    }
}
