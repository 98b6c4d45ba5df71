/*
 * Draws the Material Close icon with no content description, so it gives no spoken label of its
 * own.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The close mark of InfoDialogContent's dismiss button.
 */
@Composable
internal fun infoDialogCloseIcon() {
    Icon(imageVector = Icons.Default.Close, contentDescription = null)
}
