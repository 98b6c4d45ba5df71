/*
 * Groups a titled list of property cards with a view-all label and an optional view-all callback,
 * which is null unless the caller supplies one.
 */
package com.quararo.multi_family_homes.presentation.model

import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.model.UiText

data class MultiFamilyCardSectionData(
    val modifier: Modifier = Modifier,
    val title: UiText,
    val viewAllText: UiText,
    val cards: List<MultiFamilyCardData>,
    val onViewAllClick: (() -> Unit)? = null
)
