/*
 * Describes what a dropdown list shows: the option strings, which of them are selected, and the
 * colours, height limit and check icon used to draw them.
 */
package com.belvelix.realtor.common.ui.components.dropdown.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Because selectedItems is a list, several choices can be held at once, and nothing here checks
 * them against items. iconId is nullable and defaults to the checkmark drawable.
 */
data class DropdownContentModel(
    val items: List<String>,
    val selectedItems: List<String>,
    val maxHeight: Dp = 300.dp,
    val backgroundColor: Color = white,
    val currentSelectionColor: Color = grey700,
    val otherItemsColor: Color = black_secondary,
    val multiplierScreen: Float = 0.63F,
    val iconId: Int? = R.drawable.ic_checkmark,
    val testTagBase: String = ""
)
