/*
 * Shows a scrollable column of text options and marks as checked whichever option equals the
 * current selection. The selection is kept locally and saved across recreation. A tap reports the
 * option's text to the caller and then makes it the local selection. Matching is by string
 * equality, so duplicate texts are checked together.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun SingleSelectComponent(
    modifier: Modifier = Modifier,
    listOfItems: List<String>,
    listOfAutomationIds: List<String>,
    selectedValue: String,
    onSelection: (String) -> Unit = {},
) {
    // The saved state is seeded from selectedValue only on first composition. Later changes to
    // selectedValue from the caller do not move the checkmark.
    var isSelected by rememberSaveable { mutableStateOf(selectedValue) }

    LazyColumn(modifier) {
        // listOfAutomationIds is read with the same index, so it must have at least as many
        // entries as listOfItems or indexing throws.
        itemsIndexed(listOfItems) { index, item ->
            val text = listOfItems[index]

            Row(
                modifier = Modifier.testTag(listOfAutomationIds[index]),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The caller's onSelection runs before the local selection updates, so the caller
                // sees the new value while the old checkmark is still shown.
                TextCheckmark(
                    text = text,
                    selected = isSelected == text,
                    onClick = {
                        onSelection(it)
                        isSelected = it
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SingleSelectComponentPreview() {
    SingleSelectComponent(
        listOfItems = mockPreviewSelections(),
        selectedValue = mockPreviewSelections()[0],
        listOfAutomationIds = mockPreviewSelections()
    )
}

/**
 * The preview reuses these labels as automation ids, which keeps the two lists the same length.
 */
private fun mockPreviewSelections() = listOf(
    "This year",
    "15 years",
    "30 years",
)
