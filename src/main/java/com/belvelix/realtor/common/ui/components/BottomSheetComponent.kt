package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * With the default state the sheet opens fully and has no half-expanded stop, since
 * skipPartiallyExpanded is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetComponent(
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    shape: Shape = RoundedCornerShape(24.dp),
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The onDismissRequest default does nothing.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = state,
        shape = shape,
        containerColor = containerColor
    ) {
        content()
    }
}
