/*
 * Data-class implementation of those inputs, marked immutable for Compose. Only modifier has a
 * default, so callers must pass the sheet state, texts, colour, dismiss callback and close icon
 * explicitly.
 */
package com.belvelix.realtor.common.ui.components.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Immutable
data class InfoBottomSheetInputsImpl(
    override val modifier: Modifier = Modifier,
    override val sheetState: SheetState,
    override val title: String,
    override val description: String,
    override val containerColor: Color,
    override val onDismiss: () -> Unit,
    override val closeIcon: @Composable () -> Unit,
) :
    InfoBottomSheetInputs
