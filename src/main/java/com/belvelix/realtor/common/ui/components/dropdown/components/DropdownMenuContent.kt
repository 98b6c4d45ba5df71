/*
 * Renders an always-expanded dropdown whose items come from a DropdownContentModel, inside a
 * height-capped, scrollable column with a custom scrollbar. Each item's text colour follows
 * model.selectedItems, while the trailing check mark follows the single selectedItem argument.
 * Clicks and dismissals are only reported through the callbacks, so the caller decides when the
 * menu closes.
 */
package com.belvelix.realtor.common.ui.components.dropdown.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.utils.xCustomScrollbar

/**
 * Content of the dropdown menu.
 *
 * @param modifier The modifier to apply to each menu item.
 * @param selectedItem The selected item.
 * @param model The content model for the dropdown menu.
 * @param scrollState The scroll state for the content.
 * @param onDismiss Callback to dismiss the dropdown menu.
 * @param onItemSelected Callback to handle item selection.
 */
@Composable
fun DropdownMenuContent(
    modifier: Modifier = Modifier,
    selectedItem: String,
    model: DropdownContentModel,
    scrollState: ScrollState,
    onDismiss: () -> Unit,
    onItemSelected: (String) -> Unit,
) {
    // The menu width is a fraction of the available width (a multiplier of 0.5 gives half), and
    // testTagsAsResourceId exposes the item test tags as resource ids to automation tools.
    val dropdownMenuModifier =
        Modifier
            .heightIn(max = model.maxHeight)
            .fillMaxWidth(model.multiplierScreen)
            .semantics { testTagsAsResourceId = true }
            .background(model.backgroundColor)

    // Expanded is fixed to true, so the menu is hidden only when the caller stops composing this
    // function, for example after onDismiss.
    DropdownMenu(
        expanded = true,
        onDismissRequest = onDismiss,
        modifier = dropdownMenuModifier,
    ) {
        // The Box repeats the maxHeight cap so the scrolling column inside it is bounded to the
        // same height as the menu.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = model.maxHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            // The same scrollState drives both the scrolling and xCustomScrollbar, so the
            // scrollbar tracks the real scroll offset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .xCustomScrollbar(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tags are built from the item's position, so with testTagBase "city" the third
                // item is tagged "city_2"; reordering items changes their tags.
                model.items.forEachIndexed { index, item ->
                    val testTag = model.testTagBase + "_$index"
                    // Clicking an item does not call onDismiss here; it only passes the item
                    // string to onItemSelected.
                    DropdownMenuItem(
                        text = {
                            DefaultItemText(
                                selected = model.selectedItems.contains(item),
                                item = item,
                                selectedColor = model.currentSelectionColor,
                                unselectedColor = model.otherItemsColor,
                            )
                        },
                        onClick = { onItemSelected(item) },
                        modifier = modifier
                            .fillMaxWidth()
                            .testTag(testTag),
                        trailingIcon = {
                            if (selectedItem == item && model.iconId != null)
                                CheckMarkIcon(
                                    iconRes = model.iconId,
                                    paddingStart = 8.dp
                                )
                        },
                    )
                }
            }
        }
    }
}
