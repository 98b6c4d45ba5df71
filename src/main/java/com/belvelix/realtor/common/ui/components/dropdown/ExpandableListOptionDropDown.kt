/*
 * Renders a dropdown field: a button shows the current selection and, when tapped, opens a menu of
 * items from the model's content model. Picking an item closes the menu and, unless it is already
 * chosen or listed in selectedItems, replaces the shown text and reports it through
 * onOptionSelected. The shown text and the open flag are held in rememberSaveable state, so both
 * survive recreation. A preview builds a sample model.
 */
package com.belvelix.realtor.common.ui.components.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import com.belvelix.realtor.common.ui.components.dropdown.components.DropdownButton
import com.belvelix.realtor.common.ui.components.dropdown.components.DropdownMenuContent
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.ExpandableListOptionDropDownModel

@Preview
@Composable
private fun DropdownFieldPreview(){
    val contentModel = DropdownContentModel(
        items = listOf("one","two","three"),
        selectedItems = emptyList(),
        testTagBase = "testTag",
    )
    val model = ExpandableListOptionDropDownModel(
        contentModel,
        "",
        "one",
        onOptionSelected = { },
    )
    ExpandableListOptionDropDown(Modifier,model)
}
@Composable
fun ExpandableListOptionDropDown(
    modifier: Modifier = Modifier,
    model: ExpandableListOptionDropDownModel,
) {
        // Keyed on preSelectedItem: if the model later passes a new value, this state resets to it
        // and drops the user's choice. Example: start "one", user picks "two", model then passes
        // "three", so the text becomes "three".
        val selectedItem = rememberSaveable(model.preSelectedItem) { mutableStateOf(model.preSelectedItem) }
        // Not keyed, so a new model does not close an open menu.
        val expanded = rememberSaveable { mutableStateOf(false) }
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .semantics(mergeDescendants = false) {
                    // Exposes test tags as resource ids so UI automation can find them.
                    testTagsAsResourceId = true
                }
        ) {
            DropdownButton(
                modifier = Modifier.height(model.buttonHeight),
                text = selectedItem.value,
                isError = model.hasError,
                testTag = model.contentModel.testTagBase,
                onClick = { expanded.value = true },
                textColor = model.contentModel.currentSelectionColor
            )
            if (expanded.value) {
                // Only the extraSmall shape is replaced. Content inside that reads that shape uses
                // model.cornerShape.
                MaterialTheme(shapes = MaterialTheme.shapes.copy(extraSmall = model.cornerShape)) {
                    val localContentModel = model.contentModel.copy(
                        items = model.contentModel.items,
                        selectedItems = model.contentModel.selectedItems,
                        testTagBase = model.contentModel.testTagBase,
                    )
                    // Remembered inside the expanded branch, so closing the menu forgets it and
                    // each opening starts unscrolled.
                    val scrollState = rememberScrollState()
                    DropdownMenuContent(
                        Modifier,
                        selectedItem.value,
                        localContentModel,
                        scrollState,
                        { expanded.value = false },
                        { item ->
                            expanded.value = false
                            // The menu closes either way. Example: selected "one", selectedItems
                            // ["three"]: "two" updates and notifies, while "one" or "three" only
                            // close the menu.
                            if (!model.contentModel.selectedItems.contains(item) &&
                                item != selectedItem.value
                            ) {
                                selectedItem.value = item
                                model.onOptionSelected(item)
                            }
                        }
                    )
                }
            }
        }
}
