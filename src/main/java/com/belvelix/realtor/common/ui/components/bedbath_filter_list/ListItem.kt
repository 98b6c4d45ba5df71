/*
 * Shows one bed/bath filter option as either a rectangular or a circular card, chosen by the
 * length of the option's text, and passes the click callback through unchanged. An item is drawn
 * selected when the caller's selectedIndex equals this item's index. The callback reports the
 * section and index back so the caller can update selectedIndex and recompose. The preview keeps
 * that index in remembered state to show the round trip.
 */
package com.belvelix.realtor.common.ui.components.bedbath_filter_list

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

/**
 * Full height of a rectangle card before its padding is applied; ListItemCardRectangle uses it
 * together with the padding below.
 */
@Suppress("MagicNumber")
const val LIST_ITEM_SIZE_IN_DP = 56

@Suppress("MagicNumber")
const val LIST_ITEM_PADDING_IN_DP = 4

/**
 * Texts of up to this many characters use the circle card; anything longer uses the rectangle.
 */
@Suppress("MagicNumber")
const val MAX_LENGTH_FOR_CIRCLE = 3

@Composable
fun ListItem(
    modifier: Modifier,
    selectedIndex: Int,
    index: Int,
    sectionName: SectionName,
    item: BedBathQuestionOptionUiModel,
    onClick: (sectionName: SectionName, index: Int) -> Unit
) {
    // For example, "1+" (2 characters) and "Any" (3) are not longer than 3, so they take the
    // circle branch; "Studio+" (7) takes the rectangle branch.
    if (item.text.length > MAX_LENGTH_FOR_CIRCLE) {
        ListItemCardRectangle(
            modifier = modifier,
            sectionName = sectionName,
            index = index,
            item = item,
            selected = selectedIndex == index,
            onClick = onClick,
        )
    } else {
        ListItemCardCircle(
            modifier = modifier,
            item = item,
            index = index,
            sectionName = sectionName,
            onClick = onClick,
            selected = selectedIndex == index,
        )
    }
}

@PreviewCombined
@Composable
fun ListItemPreview() {
    // The preview owns the selection, because the cards keep none themselves; writing this state
    // triggers recomposition, which moves the highlight.
    var selectedIndexBedrooms by remember { mutableIntStateOf(0) }
    // The section argument is ignored because every preview item belongs to Bedrooms.
    val onItemClickBedrooms = { _: SectionName, index: Int ->
        selectedIndexBedrooms = index
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListItem(
            Modifier,
            selectedIndex = selectedIndexBedrooms,
            index = 0,
            sectionName = SectionName.Bedrooms,
            item = BedBathQuestionOptionUiModel("key_bed_1", "Any", -1, 0),
            onClick = onItemClickBedrooms
        )
        ListItem(
            Modifier,
            selectedIndex = selectedIndexBedrooms,
            index = 1,
            sectionName = SectionName.Bedrooms,
            item = BedBathQuestionOptionUiModel("key_bed_2", "Studio+", -1, 1),
            onClick = onItemClickBedrooms
        )
        ListItem(
            Modifier,
            selectedIndex = selectedIndexBedrooms,
            index = 2,
            sectionName = SectionName.Bedrooms,
            item = BedBathQuestionOptionUiModel("key_bed_3", "1+", 1, 1),
            onClick = onItemClickBedrooms
        )
    }
}
