/*
 * Shows a header row holding a bold title and an underlined reset action, then a wrapping group of
 * chips with one chip per entry in model.aiFilters. Tapping reset only forwards to
 * callbacks.onResetClicked; the chips get no click handler here. Each chip's selected state and
 * leading icon come from its chipModel, and its label comes from its text. Entries flagged
 * isUnmatched are marked disabled in the accessibility semantics.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FlowRowComponent
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.ui.component.AiSearchFilterChip

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchLocationAutoCompleteFiltersDetected(
    modifier: Modifier = Modifier,
    model: AiSearchSectionModel,
    callbacks: AiSearchFiltersCallbacks,
) {
    // testTagsAsResourceId exposes test tags in this subtree as resource ids, so UI Automator
    // style tools can find them.
    Column(
        modifier = Modifier.semantics { testTagsAsResourceId = true }
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.ai_search_filters_title),
                modifier = modifier,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            // Only this label is clickable, and its underline marks it as the tappable reset
            // action next to the plain title.
            Text(
                text = stringResource(id = R.string.ai_search_filters_reset),
                modifier = modifier
                    .clickable { callbacks.onResetClicked() },
                color = MaterialTheme.colorScheme.onSurface,
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        // FlowRowComponent calls the content lambda once for each element of model.aiFilters,
        // spacing chips 8dp apart both across and down. An empty list gives no chips, but the
        // header row is still shown.
        FlowRowComponent(
            modifier = Modifier.padding(vertical = 8.dp),
            list = model.aiFilters,
            horizontal = Arrangement.spacedBy(8.dp),
            vertical = Arrangement.spacedBy(8.dp),
            content = { section ->
                AiSearchFilterChip(
                    modifier = Modifier.semantics {
                        // Each chip is marked as a heading, so accessibility services can step
                        // through the filters as heading items.
                        heading()
                        // isUnmatched changes only the semantics here: disabled() is added, while
                        // the text, selected flag and icon passed to the chip are the same either
                        // way.
                        if (section.isUnmatched)
                            disabled()
                    },
                    text = section.text,
                    selected = section.chipModel.isSelected,
                    icon = section.chipModel.leadingIcon
                )
            }
        )
    }
}
