/*
 * Shows a sort-option picker as a scrolling column: a title row that closes the sheet, one radio
 * row per option, and an apply button. Tapping a row changes only a local copy of the list. The
 * caller hears about the choice only when the apply button is pressed.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.SortOptionsModel

@Composable
internal fun SortOptionsBottomSheet(
    sortOptions: List<SortOptionsModel>,
    onSortOptionSelected: ((SortOptionsModel?) -> Unit) = {},
    onClose: (() -> Unit) = {},
) {
    // The copy is seeded once from sortOptions. Because remember has no key, a different
    // sortOptions passed in later is ignored while this composable stays in composition.
    var sortOptionsCopy by remember { mutableStateOf(sortOptions) }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        contentPadding = PaddingValues(vertical = 20.dp),
    ) {
        item {
            BottomSheetTitleComponent(
                titleSubText = stringResource(id = R.string.sort_options_title),
                onDismiss = onClose,
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // Rows are drawn from the local copy, so reassigning it in a row's click recomposes the
        // list. Selection matches on the sortOption field, so models that share a sortOption value
        // are all marked selected together.
        items(items = sortOptionsCopy) { model ->
            RadioButtonComponent(
                sortOptionModel = model,
            ) {
                // Mark only the tapped option as selected
                sortOptionsCopy = sortOptionsCopy.map { sortOption ->
                    sortOption.copy(
                        isSelected = sortOption.sortOption == model.sortOption,
                    )
                }
            }
        }

        item {
            val buttonText = stringResource(id = R.string.sort_options_button)
            Spacer(modifier = Modifier.size(20.dp))
            // The click passes the first model whose isSelected is true. It passes null if no
            // model is marked selected, for example when the incoming list had none selected and
            // no row was tapped.
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clearAndSetSemantics {
                        contentDescription = buttonText
                    },
                text = buttonText,
                onClick = {
                    onSortOptionSelected(sortOptionsCopy.firstOrNull { it.isSelected })
                },
            )
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
