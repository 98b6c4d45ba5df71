/*
 * Describes a listing-details switch row; isChecked is a var, so it can be changed on an existing
 * instance without making a copy.
 */
package com.obdato.feature.search.presentation.model

import androidx.annotation.StringRes
import com.obdato.feature.search.presentation.model.filterScreen.ListingDetailsSwitchItems

data class SwitchItem(
    val type: ListingDetailsSwitchItems,
    @StringRes val labelStringId: Int,
    val textTestTag: String,
    val switchTestTag: String,
    var isChecked: Boolean,
)
