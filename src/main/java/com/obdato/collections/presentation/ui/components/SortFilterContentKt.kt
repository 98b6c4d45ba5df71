/*
 * Renders a sort-and-filter sheet from a SortFilterState.DisplayingContent and reports every user
 * action back through callbacks, holding no selection state of its own. SortFilterContent lays out
 * a scrolling body (header row, sort options, filter switches) above a fixed apply button. Each
 * element gets a semantics block from one of the private apply*Semantics helpers, followed by a
 * testTag. The helpers only resolve string resources through the passed Context into
 * contentDescription, and the two option helpers format the option's text into their string.
 * Selection and checked looks come only from state, so the caller must supply new state after a
 * callback fires for the UI to change.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.TextSwitch
import com.obdato.collections.R
import com.obdato.collections.presentation.model.states.SortFilterState

/**
 * isLoading defaults to false and affects only the apply button. context defaults to
 * LocalContext.current and is the single source for every string lookup here, including those
 * inside the semantics helpers.
 */
@Composable
fun SortFilterContent(
    state: SortFilterState.DisplayingContent,
    isLoading: Boolean = false,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onSortOptionSelected: (String) -> Unit,
    onFilterOptionToggled: (String, Boolean) -> Unit,
    context: Context = LocalContext.current,
) {
    // Takes 90% of the incoming maximum height, e.g. 720dp of an 800dp bound. Its semantics turn
    // on testTagsAsResourceId, which exposes the testTags below as resource ids to UI Automator
    // within this subtree.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .background(Color.Transparent)
            .semantics { applyContainerSemantics(context, this) }
            .testTag("rmn_collection_sort_filter_content"),
    ) {
        // weight(1f) gives the scrolling body whatever height the apply button Box leaves. Long
        // option lists therefore scroll while the button stays pinned at the bottom, and
        // verticalScroll gets the bounded height it needs.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The close button only calls onDismiss; it does not touch state.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .size(24.dp)
                        .semantics { applyCloseButtonSemantics(context, this) }
                        .testTag("rmn_collection_sort_filter_close_button"),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = context.getString(R.string.sort_filter_close_content_description),
                    )
                }
                // The 24dp end padding matches the 24dp close button on the left, so the centered
                // title sits centered across the whole row rather than only in the space right of
                // the button.
                RdcHeading3Text(
                    text = context.getString(R.string.sort_filter_title),
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(end = 24.dp)
                        .semantics { applyTitleSemantics(context, this) }
                        .testTag("rmn_collection_sort_filter_title"),
                    textAlign = TextAlign.Center,
                )
            }

            RdcBody2SemiBoldText(
                text = context.getString(R.string.sort_filter_sort_by),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .semantics { applySortByLabelSemantics(context, this) }
                    .testTag("rmn_collection_sort_filter_sort_by_label"),
                color = Color.Cyan,
            )

            // Emits one item per sort option in list order; an empty list leaves only the label
            // above. A click reports the option's id, not its text. Test tags are suffixed with
            // the id, so duplicate ids give duplicate tags.
            state.sortOptions.forEach { option ->
                SortOptionItem(
                    text = option.text,
                    isSelected = option.isSelected,
                    onClick = { onSortOptionSelected(option.id) },
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .semantics { applySortOptionSemantics(context, option, this) }
                        .testTag("rmn_collection_sort_filter_sort_option_${option.id}"),
                    contentDescription = option.id,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            RdcBody2SemiBoldText(
                text = context.getString(R.string.sort_filter_filter_by),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .semantics { applyFilterByLabelSemantics(context, this) }
                    .testTag("rmn_collection_sort_filter_filter_by_label"),
                color = Color.Cyan,
            )

            // The tag is built once so the modifier and TextSwitch's own testTag parameter carry
            // the same value for a given option id.
            state.filterOptions.forEach { option ->
                val tag = "rmn_collection_sort_filter_filter_option_${option.id}"
                // accessibilityText is formatted from sort_filter_filter_option_description, while
                // the semantics helper formats sort_filter_filter_option_content_description; both
                // take option.text. A toggle reports the option id together with the new checked
                // value.
                TextSwitch(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .semantics { applyFilterOptionSemantics(context, option, this) }
                        .testTag(tag),
                    text = option.text,
                    accessibilityText = context.getString(R.string.sort_filter_filter_option_description, option.text),
                    checked = option.isChecked,
                    testTag = tag,
                    onCheckedChange = { onFilterOptionToggled(option.id, it) },
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }

        // Sits outside the scrolling Column, so it is laid out after the body and never scrolls
        // away.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 28.dp),
            contentAlignment = Alignment.Center,
        ) {
            // One isLoading flag drives both the loading display and enabled, so the button is
            // passed enabled = false whenever a load is in progress.
            FilledLoadingButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { applyApplyButtonSemantics(context, this) }
                    .testTag("rmn_collection_sort_filter_apply_button"),
                text = context.getString(R.string.sort_filter_apply),
                onClick = onApply,
                isLoading = isLoading,
                enabled = !isLoading,
            )
        }
    }
}

/**
 * Sets the container's description and turns on testTagsAsResourceId; the flag covers this node's
 * subtree, which the tags set deeper in the sheet rely on.
 */
private fun applyContainerSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_content_description)
    semantics.testTagsAsResourceId = true
}

/**
 * Gives the close button's node the same string resource the Icon inside it uses as its
 * contentDescription.
 */
private fun applyCloseButtonSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_close_content_description)
}

private fun applyTitleSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_title_content_description)
}

private fun applySortByLabelSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_sort_by_content_description)
}

private fun applyFilterByLabelSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_filter_by_content_description)
}

/**
 * Formats option.text into the description string. For example, an option whose text is Price
 * yields that resource with Price as its first argument.
 */
private fun applySortOptionSemantics(
    context: Context,
    option: SortFilterState.SortOption,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription =
        context.getString(R.string.sort_filter_sort_option_content_description, option.text)
}

/**
 * Same pattern as the sort option helper, using the filter option's text as the format argument.
 */
private fun applyFilterOptionSemantics(
    context: Context,
    option: SortFilterState.FilterOption,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription =
        context.getString(R.string.sort_filter_filter_option_content_description, option.text)
}

/**
 * The description comes from its own resource, separate from the button's visible text, and does
 * not change with isLoading.
 */
private fun applyApplyButtonSemantics(
    context: Context,
    semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver,
) {
    semantics.contentDescription = context.getString(R.string.sort_filter_apply_content_description)
}
