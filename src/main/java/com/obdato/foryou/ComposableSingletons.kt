package com.obdato.foryou

import androidx.compose.runtime.Composable
import com.obdato.foryou.presentation.ui.interop.ForYouInteropScreen

/**
 * Renders ForYouInteropScreen.
 */
internal val forYouScreenContent: @Composable () -> Unit =
    { ForYouInteropScreen() }
