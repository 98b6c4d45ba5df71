/*
 * Bundles a DropdownContentModel with button settings and a callback that receives the chosen
 * option string.
 */
package com.belvelix.realtor.common.ui.components.dropdown.model

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only contentModel and onOptionSelected lack defaults, so every caller must pass both; the button
 * defaults to 56 dp high.
 */
data class ExpandableListOptionDropDownModel(
    val contentModel: DropdownContentModel,
    val noSelectionString: String = "",
    val preSelectedItem: String = "",
    val hasError: Boolean = false,
    val cornerShape: RoundedCornerShape = RoundedCornerShape(12.dp),
    val buttonHeight: Dp = 56.dp,
    val onOptionSelected: (String) -> Unit
)
