/*
 * Renders a dropdown with an optional title above it and an optional error row below it, all
 * driven by one LabeledDropdownModel. The title shows only when it is non-empty, and the error row
 * shows only when stateError is true and errorText is non-empty. The inner content model is copied
 * with the caller's colors and an extended test tag, then passed to ExpandableListOptionDropDown.
 * That dropdown's selection is forwarded unchanged to onOptionSelected.
 */
package com.belvelix.realtor.common.ui.components.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.ExpandableListOptionDropDownModel
import com.belvelix.realtor.common.ui.components.dropdown.model.LabeledDropdownModel
import com.belvelix.realtor.common.ui.components.theme.Red700
import com.belvelix.realtor.rdc.ui.R

/**
 * Both color parameters default to the colors already in the model's content model, so a caller
 * passes only the colors it wants to override.
 */
@Composable
fun LabeledDropdown(
    modifier: Modifier = Modifier,
    labeledDropdownModel: LabeledDropdownModel,
    currentSelectionColor: Color = labeledDropdownModel.contentModel.currentSelectionColor,
    otherItemsColor: Color = labeledDropdownModel.contentModel.otherItemsColor,
    onOptionSelected: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With an empty title no label is emitted, so the 8 dp bottom padding disappears and the
        // dropdown starts at the top of the column.
        if (labeledDropdownModel.title.isNotEmpty()) {
            // The label's test tag is the shared testTagBase plus the label suffix resource, which
            // keeps it distinct from the picker's tag built from the same base.
            RdcBody2Text(
                text = labeledDropdownModel.title,
                modifier = Modifier.padding(bottom = 8.dp),
                testTag = labeledDropdownModel.contentModel.testTagBase + stringResource(id = R.string.label_suffix)
            )

        }

        // copy leaves the caller's model untouched while the inner dropdown gets the overridden
        // colors and a testTagBase extended with the picket_suffix resource.
        val contentModel = labeledDropdownModel
            .contentModel
            .copy(
                currentSelectionColor = currentSelectionColor,
                otherItemsColor = otherItemsColor,
                testTagBase = labeledDropdownModel.contentModel.testTagBase + stringResource(
                    id = R.string.picket_suffix
                )
            )
        // hasError is taken from stateError alone, so the dropdown can be in its error state even
        // when errorText is empty and no message row is drawn below.
        ExpandableListOptionDropDown(
            modifier = Modifier,
            model = ExpandableListOptionDropDownModel(
                contentModel = contentModel,
                preSelectedItem = labeledDropdownModel.preSelectedItem,
                hasError = labeledDropdownModel.stateError,
                onOptionSelected = {
                    onOptionSelected.invoke(it)
                }
            )
        )

        // Show Error text
        if (labeledDropdownModel.stateError && labeledDropdownModel.errorText.isNotEmpty()) {
            // Warning icon and red caption sit in one row, with the text inset 4 dp from the icon.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.warning_24),
                    contentDescription = stringResource(id = R.string.error_icon),
                    modifier = Modifier,
                    alignment = Alignment.Center
                )
                RdcCaption1SemiBoldText(
                    text = labeledDropdownModel.errorText,
                    modifier = Modifier.padding(start = 4.dp),
                    color = Red700
                )
            }
        }
    }
}

@Preview
@Composable
private fun DropDrownMenuPreview() {
    // Preview built with empty option lists, showing the non-error layout.
    LabeledDropdown(
        modifier = Modifier,
        labeledDropdownModel = LabeledDropdownModel(
            DropdownContentModel(emptyList(), emptyList()),
            "Pre selected item",
            false,
            "Title ",
            ""
        ),
        onOptionSelected = {}
    )
}

@Preview
@Composable
private fun DropDrownMenuErrorPreview() {
    // Counterpart preview that passes true and a non-empty final string, so the warning row
    // renders under the dropdown.
    LabeledDropdown(
        modifier = Modifier,
        labeledDropdownModel = LabeledDropdownModel(
            DropdownContentModel(emptyList(), emptyList()),
            "Item 1",
            true,
            "Title",
            "Error"
        ),
        onOptionSelected = {}
    )
}
