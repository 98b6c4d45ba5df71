/*
 * Renders one selectable row in a sort-option list: the option label fills the available width,
 * and a selected or unselected indicator icon sits at the trailing end. The whole row is a single
 * click target that calls onClick. Both the row and its icon get test tags built from the label.
 * The row's accessibility description is the label, and the icon reports selection state through
 * the selected semantics property rather than through its own description.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.obdato.collections.R

@Composable
fun SortOptionItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // The drawable is chosen only from isSelected, so the caller owns the selection state and must
    // recompose with a new value after onClick for the icon to change.
    val iconRes = when (isSelected) {
        true -> R.drawable.ic_sort_option_selected
        false -> R.drawable.ic_sort_option_unselected
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics {
                // The explicit this refers to the semantics property, not the contentDescription
                // parameter, which this row ignores; the parameter is used only for the icon's
                // test tag.
                this.contentDescription = text
                // Exposes the testTag values as resource ids so UI tooling outside Compose can
                // find the row by its tag.
                testTagsAsResourceId = true
            }.testTag(
                stringResource(
                    R.string.sort_option_item_test_tag,
                    text.replace(" ", "_").lowercase()
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all the space the icon and spacer leave, which pushes the
        // icon to the trailing edge.
        RdcBody1Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = 17.dp),
            text = text
        )
        // tint = Color.Unspecified keeps the drawable's own colors, and the null description stops
        // the icon from being announced twice after the row's label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.semantics {
                // The icon's own testTagsAsResourceId is set here as well, so its tag is exposed
                // as a resource id just like the row's.
                testTagsAsResourceId = true
                selected = isSelected
            }
                .testTag(
                    // Falls back to a tag derived from the option text
                    stringResource(
                        R.string.sort_option_icon_test_tag,
                        contentDescription ?: text.replace(" ", "_").lowercase()
                    )
                )
        )
        // Adds a 10dp gap after the icon so it does not touch the row's end edge.
        Spacer(Modifier.width(10.dp))
    }
}
