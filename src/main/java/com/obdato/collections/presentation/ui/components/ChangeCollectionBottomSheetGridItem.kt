/*
 * Draws one collection card with a checkbox laid over its top-end corner and reports each toggle
 * upward along with the collection's id. The item keeps no checked state of its own: the caller
 * passes checked and must update it from the callback for the box to change.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.Grey500
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel

@Composable
fun ChangeCollectionBottomSheetGridItem(
    collection: CollectionUiModel,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (String, Boolean) -> Unit
) {
    // Resolved outside the semantics block because stringResource is composable and cannot be
    // called there; the collection name fills the string's placeholder.
    val checkboxContentDescription = stringResource(R.string.collection_checkbox_content_description, collection.name)

    Box(modifier = modifier) {
        CollectionCard(
            collection = collection
        )

        // matchParentSize makes the overlay exactly as large as the card without changing the
        // outer Box's measured size, so TopEnd lands on the card's corner.
        Box(modifier = Modifier.matchParentSize()) {
            // The test tag includes the collection id so tests can find each checkbox on its own.
            Checkbox(
                checked = checked,
                onCheckedChange = { isChecked ->
                    onCheckedChange(collection.id, isChecked)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(8.dp))
                    .testTag("collection_bottom_sheet_checkbox_${collection.id}")
                    .semantics {
                        contentDescription = checkboxContentDescription
                    },
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = Color.Black,
                    uncheckedColor = Grey500,
                    checkmarkColor = Color.Transparent
                )
            )
        }
    }
}
