/*
 * Builds the AI search filter chips from three kinds of input: free text, a string resource with
 * format arguments, and an unmatched search term. Every chip has the Filters chip type. The
 * text-based builders pass -1 as the chip's resource id and carry the string in a dynamic label
 * instead. The list extension maps property-type keys to filter results, drops the Empty ones, and
 * returns null instead of an empty list.
 */
package com.obdato.feature.search.presentation.model.mapper

import com.belvelix.realtor.common.ui.components.model.UiText
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.filters.PropertyTypeFilter
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.UiText.DynamicString
import com.obdato.feature.search.presentation.model.searchFilters.AiSearchFilterUiModel

/**
 * Gives a selected chip labelled with the raw text. No resource id is supplied, so -1 is passed
 * and the label holds the string.
 */
internal fun fromText(text: String) = AiSearchFilterUiModel(
    text = UiText.PlainText(text),
    chipModel = ChipModel(
        type = ChipModelType.Filters,
        label = DynamicString(text),
        text = -1,
        isSelected = true
    ),
)

/**
 * The same resource id feeds both the formatted UiText and the chip's text. The format arguments
 * reach only the UiText, and the chip gets no label here.
 */
internal fun fromResource(
    textResId: Int,
    vararg formatArgs: Any,
) = AiSearchFilterUiModel(
    text = UiText.DynamicText(
        resId = textResId,
        args = *formatArgs
    ),
    chipModel = ChipModel(
        type = ChipModelType.Filters,
        text = textResId,
        isSelected = true
    )
)

/**
 * Marked unmatched and shown with the unmatched-term icon; isSelected is left at the ChipModel
 * default.
 */
internal fun fromSearchTerm(searchTerm: String) = AiSearchFilterUiModel(
    isUnmatched = true,
    text = UiText.PlainText(searchTerm),
    chipModel = ChipModel(
        type = ChipModelType.Filters,
        text = -1,
        leadingIcon = R.drawable.ic_unmatched_term,
        label = DynamicString(searchTerm)
    ),
)

/**
 * For example, ["x", "y"] where only "x" maps to a non-Empty result gives a one-item list. If none
 * of the keys map, the result is null.
 */
internal fun List<String>.toFilterResults() = map { PropertyTypeFilter.mapType(it) }.filter { it != FiltersMappersResult.Empty }.ifEmpty { null }
