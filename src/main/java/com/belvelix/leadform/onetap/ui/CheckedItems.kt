/*
 * Shows up to four summary facts about a property as a two-column grid of check-marked labels, and
 * gives each label a fixed test tag for UI automation. Each model field is paired with its tag,
 * null pairs are dropped, and CheckedTextView draws the rest in list order.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

@Composable
fun CheckedItems(propertyDetailModel: OneTapLeadFormModel?) {
    // In each pair, the first value is the shown text and the second is its test tag.
    // listOfNotNull keeps the order bed, bath, price, zip and skips any null pair, so three
    // non-null pairs fill cells 0 to 2.
    val checkedItems: List<Pair<String, String>> = listOfNotNull(
        propertyDetailModel?.bedroomCount.xWithTestTag(AUTOMATION_BED_CHECKED_ITEM_ID),
        propertyDetailModel?.bathroomCount.xWithTestTag(AUTOMATION_BATH_CHECKED_ITEM_ID),
        propertyDetailModel?.price.xWithTestTag(AUTOMATION_PRICE_CHECKED_ITEM_ID),
        propertyDetailModel?.zipCode.xWithTestTag(AUTOMATION_RADIUS_CHECKED_ITEM_ID)
    ).toList()

    // With nothing to show, no grid is emitted, so the 144 dp height is not taken up. The grid
    // sits in the screen's scrolling column, so its height is bounded.
    if (checkedItems.isNotEmpty()) {
        // Minimum and maximum height are both 144 dp, so the grid is exactly that tall whenever it
        // is shown. With two columns, four items make two rows, and anything taller than 144 dp
        // scrolls inside the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2), // Two columns
            modifier = Modifier
                .defaultMinSize(minHeight = 144.dp)
                .heightIn(max = 144.dp)
                .padding(horizontal = 12.dp),
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 4.dp
            )
        ) {
            // The index follows the list built above, so each cell's text and tag come from the
            // same pair.
            items(checkedItems.size) { index ->
                CheckedTextView(
                    modifier = Modifier.testTag(checkedItems[index].second),
                    text = checkedItems[index].first
                )
            }
        }
    }
}

/**
 * UI tests look these strings up through testTag, so renaming one changes what the tests can find.
 */
private const val  AUTOMATION_BED_CHECKED_ITEM_ID = "one_tap_lead_form_bed_checked_item"
private const val  AUTOMATION_BATH_CHECKED_ITEM_ID = "one_tap_lead_form_bath_checked_item"
private const val  AUTOMATION_PRICE_CHECKED_ITEM_ID = "one_tap_lead_form_price_checked_item"
private const val  AUTOMATION_RADIUS_CHECKED_ITEM_ID = "one_tap_lead_form_radius_checked_item"
