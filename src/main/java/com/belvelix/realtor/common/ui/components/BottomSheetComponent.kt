package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * With the default state the sheet opens fully and has no half-expanded stop, since
 * skipPartiallyExpanded is true. Callers of other versions name the state sheetState, the
 * dismiss callback onDismiss, the container colour backgroundColor or sheetContainerColor and the
 * content sheetContent; contentBackgroundColor fills behind the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetComponent(
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    shape: Shape = RoundedCornerShape(24.dp),
    onDismissRequest: () -> Unit = {},
    sheetState: SheetState? = null,
    onDismiss: (() -> Unit)? = null,
    backgroundColor: Color? = null,
    sheetContainerColor: Color? = null,
    contentBackgroundColor: Color? = null,
    sheetContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // The onDismissRequest default does nothing.
    ModalBottomSheet(
        onDismissRequest = onDismiss ?: onDismissRequest,
        sheetState = sheetState ?: state,
        shape = shape,
        containerColor = backgroundColor ?: sheetContainerColor ?: containerColor
    ) {
        Box(
            modifier = if (contentBackgroundColor != null) Modifier.background(contentBackgroundColor) else Modifier
        ) {
            (sheetContent ?: content)()
        }
    }
}
