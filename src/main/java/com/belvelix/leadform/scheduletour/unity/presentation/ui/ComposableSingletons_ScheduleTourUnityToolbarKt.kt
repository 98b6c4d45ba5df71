/*
 * Keeps one shared composable lambda that draws the close_button drawable as an icon, with "CLOSE"
 * as its accessibility content description.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belvelix.leadform.R

internal object `ComposableSingletons$ScheduleTourUnityToolbarKt` {
    internal val `lambda$1579132676`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close_button), "CLOSE")
    }
}
