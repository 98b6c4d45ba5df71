/*
 * Draws one titled group of map options. A header is built from iconResId, iconTitle and
 * titleName, then one MapOptionItemComponent is drawn for each item. Every item gets the same
 * change listeners.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.runtime.Composable
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.realtor.common.ui.components.ImageTextComponent

@Composable
internal fun MapOptionsGroupContainer(
    iconTitle: String? = null,
    iconResId: Int? = null,
    titleName: String,
    accessibilityText: String,
    listOfMapOptions: List<MapOptionItem>,
    mapOptionsScreenChangeListeners: MapOptionsScreenChangeListeners
) {
    ImageTextComponent(
        imageDrawableId = iconResId,
        imageUrl = iconTitle,
        text = titleName,
        accessibilityText = accessibilityText,
    )
    // Items are drawn in list order. An empty list shows only the header.
    listOfMapOptions.forEach { option ->
        MapOptionItemComponent(option, mapOptionsScreenChangeListeners)
    }
}
