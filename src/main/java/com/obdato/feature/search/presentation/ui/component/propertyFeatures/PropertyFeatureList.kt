/*
 * Renders a checkbox list of property features whose checked state comes from matching each item's
 * text against the selected strings. PropertyFeatureList picks the layout: rent mode shows a
 * home-features section and a community-features section, each under its own heading, while the
 * default shows one flat list. Every path ends in FeatureSelectableItem, which gets the caller's
 * onCheckChanged unchanged, so this code keeps no selection state of its own and the caller must
 * pass back an updated selectedItems for a checkbox to change.
 */
package com.obdato.feature.search.presentation.ui.component.propertyFeatures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureItem

@Composable
fun PropertyFeatureList(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit,
    isRent: Boolean = false
) {
    // isRent defaults to false, so callers get the single unsplit list unless they ask for the two
    // sections.
    if (isRent) {
        RentPropertyFeatureList(
            selectableItems = selectableItems,
            selectedItems = selectedItems,
            onCheckChanged = onCheckChanged,
        )
    } else {
        SinglePropertyFeatureList(
            selectableItems = selectableItems,
            selectedItems = selectedItems,
            onCheckChanged = onCheckChanged,
        )
    }
}

@Composable
fun RentPropertyFeatureList(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcBody1SemiBoldText(
            text = stringResource(R.string.home_features),
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .testTag("search_features_homeFeatures_label")
        )
        // Both lists get the full selectableItems and each filters on isHomeFeature. For example,
        // with A (home) and B (not home), this list shows A and the list below shows B.
        LazyColumn {
            addRentHomeFeatureItems(selectableItems, selectedItems, onCheckChanged)
        }
        RdcBody1SemiBoldText(
            text = stringResource(R.string.community_features),
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .testTag("search_features_communityFeatures_label")
        )
        LazyColumn {
            addRentCommunityFeatureItems(selectableItems, selectedItems, onCheckChanged)
        }
    }
}

private fun LazyListScope.addRentHomeFeatureItems(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit
) {
    // The filter runs inside the item lambda, not on the list, so a non-home entry still takes a
    // lazy slot but draws nothing. Selection is matched by text, so two items with the same text
    // are checked together, and an empty selectedItems leaves every box unchecked.
    items(selectableItems) { item ->
        val isSelected = selectedItems.contains(item.text)
        if (item.isHomeFeature) {
            FeatureSelectableItem(
                text = item.text,
                checked = isSelected,
                onCheckedChange = onCheckChanged,
                textTestTag = item.textTestTag,
                checkboxTestTag = item.checkBoxTestTag
            )
        }
    }
}

private fun LazyListScope.addRentCommunityFeatureItems(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit
) {
    items(selectableItems) { item ->
        val isSelected = selectedItems.contains(item.text)
        // This condition is the exact negation of the home filter, so each item lands in exactly
        // one of the two rent sections.
        if (!item.isHomeFeature) {
            FeatureSelectableItem(
                text = item.text,
                checked = isSelected,
                onCheckedChange = onCheckChanged,
                textTestTag = item.textTestTag,
                checkboxTestTag = item.checkBoxTestTag
            )
        }
    }
}

@Composable
fun SinglePropertyFeatureList(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit
) {
    // There are no headings and no filtering here: every item is drawn in the order given, with
    // the same text-based check as the rent lists.
    LazyColumn {
        addSingleFeatureItems(selectableItems, selectedItems, onCheckChanged)
    }
}

private fun LazyListScope.addSingleFeatureItems(
    selectableItems: List<PropertyFeatureItem>,
    selectedItems: List<String>,
    onCheckChanged: (Boolean, String) -> Unit
) {
    items(selectableItems) { item ->
        val isSelected = selectedItems.contains(item.text)
        FeatureSelectableItem(
            text = item.text,
            checked = isSelected,
            onCheckedChange = onCheckChanged,
            textTestTag = item.textTestTag,
            checkboxTestTag = item.checkBoxTestTag

        )
    }
}
