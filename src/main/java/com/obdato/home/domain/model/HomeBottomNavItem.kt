/*
 * Describes one bottom navigation tab: its feature type, label, an icon composable that takes the
 * enabled state, its screen content and an optional badge.
 */
package com.obdato.home.domain.model

import androidx.compose.runtime.Composable
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType

data class HomeBottomNavItem(
    val type: HomeBottomNavFeatureType,
    val label: String,
    val icon: @Composable (enabled: Boolean) -> Unit,
    val contentDescription: String,
    val content: @Composable () -> Unit,
    val showBadge: Boolean = false
)
