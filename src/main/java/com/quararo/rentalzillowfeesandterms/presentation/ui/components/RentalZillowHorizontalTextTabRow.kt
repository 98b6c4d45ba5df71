/*
 * Draws a horizontally scrollable row of text tabs from data.items, and data.selectedIndex picks
 * which tab is highlighted and underlined. A click only reports the tab's index through
 * onTabSelected. Nothing here holds state, so the highlight moves only when the caller passes new
 * data with an updated selectedIndex. Modifier and container colour come from the data object.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalZillowHorizontalTextTabRowData
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.rdc.ui.R

@Composable
fun RentalZillowHorizontalTextTabRow(
    data: RentalZillowHorizontalTextTabRowData,
    onTabSelected: (Int) -> Unit
) {
    // One colour serves as both the row's content colour and the indicator colour.
    val indicatorColor = colorResource(id = R.color.figma_text_primary)

    // An edgePadding of 0 dp makes the first tab start flush with the row's edge instead of at the
    // default inset.
    ScrollableTabRow(
        selectedTabIndex = data.selectedIndex,
        modifier = data.modifier,
        containerColor = data.containerColor,
        contentColor = indicatorColor,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            tabPositions.getOrNull(data.selectedIndex)?.let {
                // Because getOrNull is used above, an out-of-range selectedIndex draws no
                // indicator. For example, index 3 with only three items (indices 0 to 2) gives
                // null.
                with(TabRowDefaults) {
                    // With Dp.Unspecified as the width, the indicator spans the whole tab width
                    // given by tabIndicatorOffset instead of a fixed-width bar.
                    PrimaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(it),
                        width = Dp.Unspecified,
                        color = indicatorColor,
                    )
                }
            }
        }
    ) {
        // Tabs are built in list order, so the index passed to onTabSelected equals the item's
        // position in data.items.
        data.items.forEachIndexed { index, text ->
            Tab(
                selected = index == data.selectedIndex,
                onClick = { onTabSelected(index) },
                text = {
                    val textModifier = Modifier
                        .padding(vertical = 4.dp)
                    if (index == data.selectedIndex) {
                        // The selected tab uses the semibold Body1 text and the others use regular
                        // Body2. Both get the same 4 dp vertical padding.
                        RdcBody1SemiBoldText(
                            text = text,
                            modifier = textModifier,
                        )
                    } else {
                        RdcBody2Text(
                            text = text,
                            modifier = textModifier,
                        )
                    }
                }
            )
        }
    }
}
