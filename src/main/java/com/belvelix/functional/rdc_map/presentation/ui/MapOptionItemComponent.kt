/*
 * Renders one map option row by choosing a composable from the option's type. Layer and some
 * built-in and marker options become plain toggles, the Schools marker becomes a toggle with
 * school filters, a divider type draws a line, and a group type draws a container for nested
 * options. Every user action is forwarded to the shared MapOptionsScreenChangeListeners, so this
 * composable keeps no state beyond remembered callback lambdas.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.domain.extension.childOptionItems
import com.belvelix.functional.rdc_map.domain.extension.dataKey
import com.belvelix.functional.rdc_map.domain.extension.itemDataId
import com.belvelix.functional.rdc_map.domain.extension.legendSourceId
import com.belvelix.functional.rdc_map.domain.extension.mapLayerLegend
import com.belvelix.functional.rdc_map.domain.extension.primaryLabel
import com.belvelix.functional.rdc_map.domain.extension.schoolOption
import com.belvelix.functional.rdc_map.domain.extension.secondaryLabel
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

/**
 * Takes one item and the listener bundle. The item's type picks the branch, and the item's
 * isSelected drives the checked state of each toggle drawn here.
 */
@Composable
fun MapOptionItemComponent(
    mapOptionItem: MapOptionItem,
    mapOptionsScreenChangeListeners: MapOptionsScreenChangeListeners,
) {
    when (mapOptionItem.option.type) {
        // Raster and TopHap layers share one plain toggle. A missing secondary label or data key
        // falls back to an empty string, so the button gets non-null text.
        MapOptionType.RASTER_LAYER, MapOptionType.TOP_HAP_LAYER -> {
            // Callbacks are remembered with the listeners and the item as keys. The toggle then
            // receives the same lambda instance across recompositions until either of those
            // changes.
            MapOptionsToggleButton(
                title = mapOptionItem.primaryLabel,
                layerName = mapOptionItem.secondaryLabel ?: "",
                accessibilityText = mapOptionItem.dataKey ?: "",
                legend = mapOptionItem.mapLayerLegend,
                checked = mapOptionItem.isSelected,
                onCheckedChange = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                    { isSelected -> mapOptionsScreenChangeListeners.onMapOptionToggled(mapOptionItem, isSelected) }
                },
                onTooltipDismiss = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                    {
                        // Dismissing the tooltip reports two values through onOptionLinkClicked:
                        // the legend source id, or an empty string when there is none, and the
                        // item's data id.
                        mapOptionsScreenChangeListeners.onOptionLinkClicked(
                            mapOptionItem.legendSourceId ?: "",
                            mapOptionItem.itemDataId
                        )
                    }
                }
            )
        }

        MapOptionType.BUILT_IN -> {
            val builtinType = mapOptionItem.itemDataId
            // Built-in options draw a toggle only when their data id is Satellite or Traffic. Any
            // other built-in id renders nothing.
            if (builtinType == "Satellite" || builtinType == "Traffic") {
                MapOptionsToggleButton(
                    title = mapOptionItem.primaryLabel,
                    layerName = mapOptionItem.secondaryLabel ?: "",
                    accessibilityText = mapOptionItem.dataKey ?: "",
                    legend = mapOptionItem.mapLayerLegend,
                    checked = mapOptionItem.isSelected,
                    onCheckedChange = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                        { isSelected -> mapOptionsScreenChangeListeners.onMapOptionToggled(mapOptionItem, isSelected) }
                    },
                    onTooltipDismiss = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                        {
                            mapOptionsScreenChangeListeners.onOptionLinkClicked(
                                mapOptionItem.legendSourceId ?: "",
                                mapOptionItem.itemDataId
                            )
                        }
                    }
                )
            }
        }

        // Marker options are split by data id into Schools and SchoolsSimple. Any other marker id
        // renders nothing.
        MapOptionType.MARKER -> {
            val itemDataKey = mapOptionItem.itemDataId
            // Schools gets the filter variant. School type selections default to an empty list,
            // and the rating slider defaults to 1f when the school option or its rating is absent.
            // For example, a rating of 3 is shown as 3f.
            if (itemDataKey == "Schools") {
                // The slider and school type lambdas are keyed only on the listeners, because they
                // do not read the item. The toggle lambda also captures the item, so it is keyed
                // on both.
                MapOptionsSchoolToggleButton(
                    title = mapOptionItem.primaryLabel,
                    layerName = mapOptionItem.secondaryLabel ?: "",
                    accessibilityText = mapOptionItem.dataKey ?: "",
                    isChecked = mapOptionItem.isSelected,
                    schoolTypes = mapOptionItem.schoolOption?.selections.orEmpty(),
                    sliderValue = mapOptionItem.schoolOption?.rating?.toFloat() ?: 1f,
                    onSchoolOptionToggled = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                        { isSelected -> mapOptionsScreenChangeListeners.onMapOptionToggled(mapOptionItem, isSelected) }
                    },
                    onSliderValueChanged = remember(mapOptionsScreenChangeListeners) {
                        { value -> mapOptionsScreenChangeListeners.onSliderValueChanged(value) }
                    },
                    onSchoolTypeCheckedChange = remember(mapOptionsScreenChangeListeners) {
                        { schoolType, isSelected ->
                            mapOptionsScreenChangeListeners.onSchoolTypeToggled(schoolType, isSelected)
                        }
                    }
                )
            } else if (itemDataKey == "SchoolsSimple") {
                // No legend or onTooltipDismiss is passed here, unlike the other plain toggles.
                MapOptionsToggleButton(
                    title = mapOptionItem.primaryLabel,
                    layerName = mapOptionItem.secondaryLabel ?: "",
                    accessibilityText = mapOptionItem.dataKey ?: "",
                    checked = mapOptionItem.isSelected,
                    onCheckedChange = remember(mapOptionsScreenChangeListeners, mapOptionItem) {
                        { isSelected -> mapOptionsScreenChangeListeners.onMapOptionToggled(mapOptionItem, isSelected) }
                    }
                )
            }
        }

        // The 12 dp vertical padding spaces the divider from the rows above and below it.
        MapOptionType.DIVIDER -> {
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
        }

        // A group passes its child items, or an empty list when there are none, to the container.
        // It also passes the same listeners, so nested options report to the same handlers.
        MapOptionType.OPTION_GROUP -> {
            MapOptionsGroupContainer(
                iconTitle = mapOptionItem.primaryLabel,
                titleName = mapOptionItem.secondaryLabel ?: "",
                accessibilityText = mapOptionItem.dataKey ?: "",
                listOfMapOptions = mapOptionItem.childOptionItems ?: emptyList(),
                mapOptionsScreenChangeListeners = mapOptionsScreenChangeListeners
            )
        }
    }
}
