/*
 * Describes one filter chip: its type, label string resource, selection state, and optional icon
 * pairs for the unselected and selected states.
 */
package com.obdato.feature.search.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.presentation.model.events.UiText

/**
 * Every field except type and text has a default, so a chip starts unselected with no icons, an
 * empty extraText, no label and no filtersMappersResult; label uses the events UiText, not the
 * common components one.
 */
data class ChipModel(
    val type: ChipModelType,
    @StringRes val text: Int,
    val isSelected: Boolean = false,
    @DrawableRes val leadingIcon: Int? = null,
    @DrawableRes val leadingIconSelected: Int? = null,
    @DrawableRes val trailingIcon: Int? = null,
    @DrawableRes val trailingIconSelected: Int? = null,
    val extraText: String = "",
    val label: UiText? = null,
    val filtersMappersResult: FiltersMappersResult? = null,
)
