/*
 * Declares the stable set of inputs an info bottom sheet reads: layout modifier, sheet state,
 * title and description text, container colour, dismiss callback and close-icon slot.
 */
package com.belvelix.realtor.common.ui.components.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Stable
interface InfoBottomSheetInputs {
    val modifier: Modifier
    val sheetState: SheetState
    val title: String
    val description: String
    val containerColor: Color
    val onDismiss: () -> Unit
    val closeIcon: @Composable () -> Unit
}
