/*
 * Draws a clickable dropdown header: a title followed by a chevron that points up when expanded
 * and down otherwise. The caller owns the expanded flag and flips it in onClick. The component
 * only shows that flag and does not track open or closed state itself.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

/**
 * Collapsed sample with an empty test tag, so the chevron points down.
 */
@Composable
private fun DropdownComponentPreview() {
    DropdownTitleComponent(testTag = "", title = "This year", expanded = false)
}

@Composable
fun DropdownTitleComponent(
    modifier: Modifier = Modifier,
    testTag: String,
    title: String,
    expanded: Boolean,
    onClick: () -> Unit = {},
) {
    // For example, expanded = true picks chevron_up and false picks chevron_down.
    val iconId = if (expanded) R.drawable.chevron_up else R.drawable.chevron_down
    // The whole row is one click target with a ripple. The interaction source is remembered so it
    // survives recomposition.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            )
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcBody2SemiBoldText(
            title,
            modifier = Modifier.semantics {
                // A title of "This year" is read as "This year. Dropdown menu." so screen readers
                // know it opens a menu.
                contentDescription = "$title. Dropdown menu."
            },
        )
        Spacer(Modifier.width(4.dp))
        // The icon has a null description because the title's description already covers it.
        Icon(ImageVector.vectorResource(id = iconId), null)
    }
}
