package com.belvelix.realtor.common.ui.components.bottomsheet

import androidx.compose.runtime.Composable

import com.belvelix.realtor.common.ui.components.CloseButton

// Default close icon for the info bottom sheet; clicking it does nothing.
internal object ComposableSingletons {
    /**
     * A single shared lambda, so every caller gets the same instance.
     */
    internal object InfoBottomSheetKt {
        val closeIcon: @Composable (() -> Unit) = {
            CloseButton(onClick = {})
        }
    }
}
