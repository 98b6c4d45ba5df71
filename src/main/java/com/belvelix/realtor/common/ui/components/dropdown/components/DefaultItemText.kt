/*
 * Shows a dropdown item label as body text, and when the item is selected it runs the label
 * through a format string and recolors it.
 */
package com.belvelix.realtor.common.ui.components.dropdown.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.border_primary
import com.belvelix.realtor.rdc.ui.R

@Composable
fun DefaultItemText(
    selected: Boolean,
    item: String,
    @StringRes formatRes: Int = R.string.already_selected_date,
    selectedColor: Color = border_primary,
    unselectedColor: Color = black,
) {
    // Only a selected, non-empty item goes through the format string; a selected empty item stays
    // empty but still gets selectedColor below.
    val text = if (selected && item.isNotEmpty()) {
        stringResource(formatRes, item)
    } else {
        item
    }

    RdcBody1Text(
        text = text,
        color = if (selected) selectedColor else unselectedColor
    )
}
