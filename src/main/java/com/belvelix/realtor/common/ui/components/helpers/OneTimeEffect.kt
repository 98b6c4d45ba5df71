package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs onRun once, when the calling composable first enters the composition; recompositions
 * don't run it again.
 */
@Composable
fun OneTimeEffect(onRun: () -> Unit) {
    LaunchedEffect(Unit) { onRun() }
}
