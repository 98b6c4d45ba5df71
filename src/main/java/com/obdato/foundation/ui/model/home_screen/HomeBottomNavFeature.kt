/*
 * Bundles a bottom-nav feature type with its composable content, default label, and an icon
 * composable that takes a Boolean.
 */
package com.obdato.foundation.ui.model.home_screen

import androidx.compose.runtime.Composable

data class HomeBottomNavFeature(
    val type: HomeBottomNavFeatureType,
    val content: @Composable () -> Unit,
    val defaultBottomNavLabel: String,
    val defaultBottomNavIcon: @Composable (Boolean) -> Unit,
)
