/*
 * Renders a labelled horizontal row of bedroom or bathroom filter options and reports which one
 * the user picks. BedBathFilterList keeps its own selected index, seeded from initialIndex, and
 * wraps the caller's onClick so the local highlight changes before the click is forwarded. Each
 * option, the current selection and the wrapped callback are handed to ListItem. Test tags for the
 * section label and for every option are built by the two helper functions. The preview stacks a
 * bedrooms row and a bathrooms row, each writing its clicks into its own state.
 */
package com.belvelix.realtor.common.ui.components.bedbathfilterlist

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
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BedBathFilterList(
    list: List<BedBathQuestionOptionUiModel>,
    initialIndex: Int,
    onClick: (sectionName: SectionName, index: Int) -> Unit,
    sectionName: SectionName,
    modifier: Modifier
) {
    // remember has no key, so initialIndex is read only on first composition; if the caller later
    // passes a different initialIndex, the row keeps showing the index from its last click.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }

    // The local index is set before forwarding, so the highlight moves even when the caller's
    // onClick ignores the click.
    val localOnClick: (clickedSectionName: SectionName, index: Int) -> Unit = { clickedSectionName, index ->
        selectedIndex = index
        onClick(clickedSectionName, index)
    }

    // Padding comes before background in the chain, so the 20dp start and 12dp top gaps stay
    // outside the white fill.
    Column(
        modifier = modifier
            .padding(start = 20.dp)
            .padding(top = 12.dp)
            .background(Color.White)
    ) {
        RdcBody1Text(
            text = sectionName.name,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(getSectionTestTag(sectionName)),
            color = grey1200
        )
        // testTagsAsResourceId lets UiAutomator-style tests find the option tags inside this row
        // as resource IDs.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true },
            state = rememberLazyListState(),
            contentPadding = PaddingValues(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items are keyed by position, not by the model's key field. A new list of the same
            // length reuses item state slot by slot, and selectedIndex still points at the same
            // position even if the options were reordered.
            itemsIndexed(
                list,
                key = { index: Int, _ -> index }
            ) { index, questionOption ->
                ListItem(
                    modifier = Modifier.testTag(
                        getItemTestTag(
                            sectionName,
                            questionOption.text
                        )
                    ),
                    selectedIndex,
                    index,
                    sectionName,
                    questionOption,
                    localOnClick
                )
            }
        }
    }
}

/**
 * The "+" replacement runs before lowercasing. For example, a section named Bedrooms with option
 * text "Studio+" gives "bedrooms_option_studio_plus", and "1+" gives "bedrooms_option_1_plus".
 * Other characters, such as spaces, pass through unchanged.
 */
@Stable
internal fun getItemTestTag(sectionName: SectionName, text: String) =
    "${sectionName.name}_option_${text.replace("+", "_plus")}".lowercase()

/**
 * For example, a section named Bathrooms gives "bathrooms_filter_section".
 */
@Stable
private fun getSectionTestTag(sectionName: SectionName) =
    "${sectionName.name}_filter_section".lowercase()

@Preview
@Composable
fun BedBathFilterListPreview() {
    // Each section gets its own state, which is updated on every click. Because the list remembers
    // only its first initialIndex, later values here do not reset the row.
    var indexBedroom by remember { mutableIntStateOf(0) }
    var indexBathroom by remember { mutableIntStateOf(0) }

    Surface(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column {
            // BedBathFilterList reads only the text of each model, to build its tag. Key,
            // lowerLimit and sortOrder reach ListItem only inside the model.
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
                    )
                ),
                indexBedroom,
                { _: SectionName, index: Int ->
                    indexBedroom = index
                },
                SectionName.Bedrooms,
                modifier = Modifier
            )

            // This row repeats the bedroom setup for bathrooms. Its tags use the Bathrooms section
            // name, so they do not clash with the bedroom row's tags.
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
                    )
                ),
                indexBathroom,
                { _: SectionName, index: Int ->
                    indexBathroom = index
                },
                SectionName.Bathrooms,
                modifier = Modifier
            )
        }
    }
}
