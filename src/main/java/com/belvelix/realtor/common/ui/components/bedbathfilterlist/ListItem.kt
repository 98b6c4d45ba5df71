/*
 * Renders one option of a bed/bath filter as a tappable card, and previews a row of three.
 * ListItem compares its own index with selectedIndex to get the selected flag and passes onClick
 * through unchanged, so the caller owns the selection state. In the preview, that state is a
 * remembered int. The shared callback writes the index it receives into it, and the recomposed row
 * then re-evaluates each item's flag.
 */
package com.belvelix.realtor.common.ui.components.bedbathfilterlist

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

// The shape of the cell is chosen by the label length: a circle for short labels,
// a rounded rectangle for labels longer than MAX_LENGTH_FOR_CIRCLE characters.
@Composable
internal fun ListItem(
    modifier: Modifier,
    selectedIndex: Int,
    index: Int,
    sectionName: SectionName,
    item: BedBathQuestionOptionUiModel,
    onClick: (sectionName: SectionName, selectedIndex: Int) -> Unit
) {
    //if count >= 4 than rectangle else circle
    if (item.text.length > MAX_LENGTH_FOR_CIRCLE) {
        // The two cards take sectionName and item in opposite argument orders. For example,
        // "Studio+" has 7 characters, which is more than 3, so it lands here.
        ListItemCardRectangle(modifier, index, sectionName, item, onClick, selectedIndex == index)
    } else {
        // Labels of up to three characters land here, such as "Any" (3) and "1+" (2).
        ListItemCardCircle(modifier, index, item, sectionName, onClick, selectedIndex == index)
    }
}

const val LIST_ITEM_SIZE_IN_DP = 56
const val LIST_ITEM_PADDING_IN_DP = 4
/**
 * The check uses a strict greater-than, so a label of exactly this length still gets a circle.
 */
const val MAX_LENGTH_FOR_CIRCLE = 3

@SuppressLint("UnrememberedMutableState")
@Preview(name = "Light")
@Preview(
    name = "Dark",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL
)
@Composable
fun ListItemPreview() {
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    // Ignores the section and stores only the index, so tapping a card in the interactive preview
    // moves the selection.
    val onClickCallback: (
        sectionName: SectionName,
        selectedIndex: Int
    ) -> Unit = { _, index -> selectedIndex.intValue = index }
    // All three preview items share this one section, so the callback always receives the same
    // section argument.
    val sectionName = SectionName.Bedrooms

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        ListItem(
            modifier = Modifier,
            selectedIndex = selectedIndex.intValue,
            index = 0,
            item = BedBathQuestionOptionUiModel(
                key = "key_bed_1",
                text = "Any",
                lowerLimit = -1,
                sortOrder = 0
            ),
            sectionName = sectionName,
            onClick = onClickCallback
        )
        ListItem(
            modifier = Modifier,
            selectedIndex = selectedIndex.intValue,
            index = 1,
            item = BedBathQuestionOptionUiModel(
                key = "key_bed_2",
                text = "Studio+",
                lowerLimit = -1,
                sortOrder = 1
            ),
            sectionName = sectionName,

            onClick = onClickCallback
        )

        ListItem(
            modifier = Modifier,
            selectedIndex = selectedIndex.intValue,
            index = 2,
            item = BedBathQuestionOptionUiModel(
                key = "key_bed_3",
                text = "1+",
                lowerLimit = 1,
                sortOrder = 1
            ),
            sectionName = sectionName,

            onClick = onClickCallback
        )
    }
}
