/*
 * Runs block only once, because the flag lives in rememberSaveable and so survives recomposition
 * and saved-state restoration.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun InitialLaunchFunction(block: () -> Unit) {
    val isInitialLaunch = rememberSaveable { mutableStateOf(false) }
    if (!isInitialLaunch.value) {
        block.invoke()
        // The flag is set only after block returns, so if block throws, it runs again on the next
        // composition.
        isInitialLaunch.value = true
    }
}
