/*
 * Shows one bed or bath filter section: a heading with the section's name above a horizontal,
 * scrollable row of option chips, one ListItem per option. BedBathFilterList keeps its own
 * selected index, seeded once from the caller, and each click updates that index and then forwards
 * the section and position to the caller. The preview composes a bedrooms list and a bathrooms
 * list, each with its own remembered selection.
 */
package com.belvelix.realtor.common.ui.components.bedbath_filter_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

@Composable
fun BedBathFilterList(
    list: List<BedBathQuestionOptionUiModel>,
    initialSelectedIndex: Int,
    onClick: (SectionName, Int) -> Unit,
    sectionName: SectionName,
    modifier: Modifier
) {
    // The initial index is read only on first composition because remember has no key, so a
    // different initialSelectedIndex passed later does not move the selection; after that, only
    // clicks change it.
    var selectedIndex by remember { mutableIntStateOf(initialSelectedIndex) }

    // Sets the local index before calling onClick, so the highlighted option follows the click
    // even when the caller ignores the callback; the section passed to onClick is the one ListItem
    // hands back.
    val onClickLocal: (SectionName, Int) -> Unit = { sectionNameLocal, i ->
        selectedIndex = i
        onClick(sectionNameLocal, i)
    }

    // Padding comes before background, so the white fill covers only the area inside the 12dp
    // horizontal and top insets, not the insets themselves.
    Column(
        modifier
            .padding(horizontal = 12.dp)
            .padding(top = 12.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading text is the section's name property as it stands, for example whatever
        // SectionName.Bedrooms.name returns.
        RdcBody1Text(
            sectionName.name,
            Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            color = grey1200,
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(vertical = 12.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are keyed by their position, not by the option's own key field, so reordering
            // the list reuses item state by slot; with index as the key, duplicate keys cannot
            // occur.
            itemsIndexed(list, key = { index, _ ->
                index
            }) { index, model ->
                ListItem(
                    modifier = Modifier,
                    selectedIndex = selectedIndex,
                    index = index,
                    sectionName = sectionName,
                    item = model,
                    onClick = onClickLocal
                )
            }
        }
    }
}

@Preview
@Composable
fun BedBathFilterListPreview() {
    // Each section in the preview gets its own state and click handler, so choosing a bedroom
    // option does not change the bathroom selection.
    var selectedBedrooms by remember { mutableIntStateOf(0) }

    val onItemClickBedrooms: (SectionName, Int) -> Unit = { _, i ->
        selectedBedrooms = i
    }

    var selectedBathrooms by remember { mutableIntStateOf(0) }

    val onItemClickBathrooms: (SectionName, Int) -> Unit = { _, i ->
        selectedBathrooms = i
    }

    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Three bedroom options; with selectedBedrooms starting at 0, the first option is the
            // one selected on the first frame.
            BedBathFilterList(
                listOf(
                    BedBathQuestionOptionUiModel(
                        key = "key_bed_1",
                        text = "Any",
                        lowerLimit = -1,
                        sortOrder = 0
                    ),
                    BedBathQuestionOptionUiModel(
                        key = "key_bed_2",
                        text = "Studio+",
                        lowerLimit = -1,
                        sortOrder = 1
                    ),
                    BedBathQuestionOptionUiModel(
                        key = "key_bed_3",
                        text = "1+",
                        lowerLimit = 1,
                        sortOrder = 1
                    ),
                ),
                selectedBedrooms,
                onItemClickBedrooms,
                SectionName.Bedrooms,
                modifier = Modifier
            )

            // Three bathroom options, likewise starting with the first option selected.
            BedBathFilterList(
                listOf(
                    BedBathQuestionOptionUiModel(
                        key = "key_1",
                        text = "Any",
                        lowerLimit = -1,
                        sortOrder = 0
                    ),
                    BedBathQuestionOptionUiModel(
                        key = "key_2",
                        text = "1+",
                        lowerLimit = 0,
                        sortOrder = 1
                    ),
                    BedBathQuestionOptionUiModel(
                        key = "key_3",
                        text = "2+",
                        lowerLimit = 2,
                        sortOrder = 2
                    ),
                ),
                selectedBathrooms,
                onItemClickBathrooms,
                SectionName.Bathrooms,
                modifier = Modifier
            )
        }
    }
}
