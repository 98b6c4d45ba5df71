/*
 * Shows property filter items in a lazy grid with a fixed number of columns and reports selection
 * changes without storing them. Each tap builds a new list with toggleItemSelection from the
 * grid's current copy of the items and hands it to onSelectionChange. The grid's own selection
 * state stays as it is until the caller passes the updated list back in as list. That copy,
 * stateList, is refreshed from list only in a SideEffect, which runs after each successful
 * composition.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.propertytypefilter.PropertyListItem
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.extension.toggleItemSelection

@Composable
internal fun PropertyTypeListGrid(
    modifier: Modifier = Modifier,
    list: List<PropertyFilterItemUiModel> = emptyList(),
    columns: Int = 3,
    horizontalSpacing: Dp = 12.dp,
    verticalSpacing: Dp = 12.dp,
    onSelectionChange: (List<PropertyFilterItemUiModel>) -> Unit = {}
) {
    // stateList starts empty, so the first composition lays out no items. The SideEffect write
    // then triggers a recomposition that fills the grid.
    var stateList by remember { mutableStateOf<List<PropertyFilterItemUiModel>>(emptyList()) }
    SideEffect { stateList = list }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        items(stateList) { item ->
            val isSelected = item.isSelected
            // This suffix lets tests tell the selected icon from the unselected one. For example,
            // automationId "house" gives "house_image_selected" when selected and "house_image"
            // otherwise.
            val selectedScriptProp = if (isSelected) "_selected" else ""
            // An empty name falls back to the nameSource string resource. If nameSource is null,
            // the default property type name is used instead.
            val itemName = item.name.ifEmpty { stringResource(item.nameSource ?: R.string.property_type_default_name) }
            // onClick toggles against stateList as read at click time, which is the latest list
            // copied in, so the callback receives the whole list with only this item's selection
            // flipped.
            PropertyListItem(
                modifier = Modifier
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag("Item $itemName"),
                name = itemName,
                iconName = item.iconName,
                selected = isSelected,
                iconTestTag = item.automationId + "_image" + selectedScriptProp,
                titleTestTag = item.automationId + "_text",
                onClick = {
                    onSelectionChange(stateList.toggleItemSelection(item))
                })
        }
    }
}
