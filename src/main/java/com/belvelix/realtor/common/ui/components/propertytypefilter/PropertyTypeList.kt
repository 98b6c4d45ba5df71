/*
 * Renders a titled, white grid of property-type tiles, three per row, whose selection can be
 * toggled. The incoming list is copied into a Compose state list, and a tap flips that item's
 * isSelected in the copy before reporting the position and new state to the caller. The tapped
 * position comes from the item's sortOrder rather than its grid index, so sortOrder values must
 * run 1..n in list order. The preview at the end feeds six sample items through a no-op callback.
 */
package com.belvelix.realtor.common.ui.components.propertytypefilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel

/**
 * Used as both the row and column gap between tiles.
 */
const val GRID_ITEM_SPACING_IN_DP = 12
/**
 * Fixed column count; six items fill two rows.
 */
const val GRID_ROW_ITEM_COUNT = 3
private const val ITEM_TEXT_TEST_TAG = "Item"

@Composable
fun PropertyTypeList(
    propertyList: List<PropertyFilterItemUiModel>,
    onClick: (Int, Boolean) -> Unit,
    propertyTypeTitle: String,
    testTag: String,
) {
    // The state list survives recompositions but is cleared and refilled from propertyList on each
    // one, so the caller's values replace any local toggles.
    val displayPropertyList = remember { mutableStateListOf<PropertyFilterItemUiModel>() }.apply {
        clear()
        propertyList.forEach { add(it) }
    }

    // Keyed only on onClick, since the captured state list is the same object across
    // recompositions. Example: tapping TownHome (sortOrder 2) targets index 1; if unselected it
    // becomes selected and onClick(1, true) is sent.
    val onItemClick = remember(onClick) {
        { index: Int ->
            displayPropertyList[index] =
                displayPropertyList[index].copy(isSelected = !displayPropertyList[index].isSelected)
            // Reads the replaced element, so the caller receives the flipped value.
            onClick(index, displayPropertyList[index].isSelected)
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = white
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading3Text(
                propertyTypeTitle,
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth()
                    .testTag(testTag)
            )

            // Height is capped at 336 dp, and items beyond that scroll inside the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(GRID_ROW_ITEM_COUNT),
                modifier = Modifier
                    .heightIn(max = 336.dp),
                verticalArrangement = Arrangement.spacedBy(GRID_ITEM_SPACING_IN_DP.dp),
                horizontalArrangement = Arrangement.spacedBy(GRID_ITEM_SPACING_IN_DP.dp),
            ) {
                // Position keys stay stable when an element is swapped for its toggled copy.
                itemsIndexed(displayPropertyList, key = { index, _ -> index })
                { _, item ->
                    PropertyListItem(
                        modifier = Modifier
                            .semantics {
                                // Exposes the test tags as resource ids for UI automation tools.
                                testTagsAsResourceId = true
                            }
                            .testTag("$ITEM_TEXT_TEST_TAG ${item.name}"),
                        name = item.name,
                        // Sort orders start at 1, list positions at 0
                        onClick = { onItemClick(item.sortOrder - 1) },
                        selected = item.isSelected,
                        iconName = item.iconName,
                    )
                }
            }
        }
    }
}

@Composable
fun PropertyTypeListPreview() {
    val propertyList = listOf(
        PropertyFilterItemUiModel(name = "Land", sortOrder = 1, iconName = "ic_land"),
        PropertyFilterItemUiModel(name = "TownHome", sortOrder = 2, iconName = "ic_townhome"),
        PropertyFilterItemUiModel(name = "Condo", sortOrder = 3, iconName = "ic_condo"),
        PropertyFilterItemUiModel(name = "Condop", sortOrder = 4, iconName = "ic_condop"),
        PropertyFilterItemUiModel(
            name = "SingleFamily",
            sortOrder = 5,
            iconName = "ic_single_family"
        ),
        PropertyFilterItemUiModel(name = "MultiFamily", sortOrder = 6, iconName = "ic_multi_family"),
    )
    // An empty test tag is passed to the title.
    PropertyTypeList(propertyList, { _, _ -> },"Property Type", "")
}
