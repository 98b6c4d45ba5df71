/*
 * Shows a labelled dropdown: header text above a fixed-size expandable dropdown, with an optional
 * caption below. The caller's selectedOption seeds the dropdown's preselection. Each choice is
 * reported back with its position in items, so callers get both the value and an index without
 * looking it up themselves.
 */
package com.belvelix.realtor.common.ui.components.spinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.dropdown.ExpandableListOptionDropDown
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.ExpandableListOptionDropDownModel
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

@Composable
fun HeaderSpinnerComponent(
    modifier: Modifier = Modifier,
    headerText: String,
    items: List<String>,
    selectedOption: String? = null,
    noSelectionString: String,
    onOptionSelected: (String, Int) -> Unit,
    caption: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcBody2Text(
            text = headerText,
            modifier = Modifier.padding(bottom = 8.dp),
            color = grey1200
        )

        // Fixed at 149dp by 56dp whatever the parent's size. selectedItems is always empty, so
        // preselection comes only from preSelectedItem, which gets an empty string when
        // selectedOption is null. The reported index comes from indexOf: with duplicate entries it
        // is the first match's position, and a value not in items gives -1.
        ExpandableListOptionDropDown(
            modifier = Modifier
                .width(149.dp)
                .height(56.dp),
            model = ExpandableListOptionDropDownModel(
                contentModel = DropdownContentModel(
                    items = items,
                    selectedItems = listOf(),
                    testTagBase = ""
                ),
                noSelectionString = noSelectionString,
                preSelectedItem = selectedOption.orEmpty(),
                onOptionSelected = { onOptionSelected(it, items.indexOf(it)) }
            )
        )

        // The caption is drawn, with 8dp top padding and start alignment, only when non-null.
        // Otherwise the column ends at the dropdown.
        caption?.let {
            RdcCaption1Text(
                text = caption,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.Start),
                color = text_tertiary
            )
        }
    }
}

/**
 * Preview with no items and an empty no-selection string, showing the "Bedrooms" header, an empty
 * dropdown and the "Optional" caption.
 */
@Preview
@Composable
fun SpinnerHeaderComponentPreview() {
    HeaderSpinnerComponent(
        headerText = "Bedrooms",
        items = listOf(),
        selectedOption = null,
        noSelectionString = "",
        caption = "Optional",
        onOptionSelected = { _, _ -> }
    )
}
