package com.obdato.foryou

import androidx.compose.runtime.Composable
import com.obdato.foryou.presentation.ui.interop.ForYouInteropScreen

/**
 * Renders ForYouInteropScreen. This is passed as the screen content, not the icon.
 */
internal val bottomNavIcon: @Composable () -> Unit =
    { ForYouInteropScreen() }
