/*
 * Renders one tab whose label is a string resource formatted with the item count, drawn bold while
 * the tab is selected.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui.components

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.belvelix.realtor.common.ui.components.RdcBody2Text

@Composable
fun HomeTab(selected: Boolean, count: Int, labelResId: Int, onClick: () -> Unit) {
    // Only the font weight changes with selection here; the click goes straight to the caller.
    val bold = if (selected) FontWeight.Bold else FontWeight.Normal
    Tab(
        selected = selected,
        onClick = onClick,
        text = { RdcBody2Text(text = stringResource(labelResId, count), style = TextStyle(fontWeight = bold)) }
    )
}
