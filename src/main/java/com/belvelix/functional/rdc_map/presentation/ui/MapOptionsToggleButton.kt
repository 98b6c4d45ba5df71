/*
 * Shows a labelled switch for one map layer and, while the switch is on, shows the layer's tooltip
 * and source below it when the legend has either one.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.realtor.common.ui.components.TextSwitch

@Composable
fun MapOptionsToggleButton(
    iconRes :Int? = null,
    title:String?=null,
    layerName: String,
    accessibilityText:String,
    legend: MapLayerLegend? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    onTooltipDismiss: () -> Unit = {}
) {
    // Local state lets the switch flip as soon as it is tapped, before the caller passes a new
    // value back.
    var isChecked by rememberSaveable { mutableStateOf(checked) }
    // The caller's value always overrides the saved one on recomposition
    isChecked = checked

    TextSwitch(
        checked = isChecked,
        text = layerName,
        onCheckedChange = {
            isChecked = it
            onCheckedChange(it)
        },
        iconRes =  iconRes,
        iconTag = title,
        accessibilityText = accessibilityText
    )
    // For example, a legend with an empty tooltip and a null source shows nothing even when
    // checked, while an empty tooltip with a source present still shows the component.
    if (legend != null && isChecked &&
        (!legend.tooltip.isNullOrEmpty() || legend.source != null)
    ) {
        MapOptionTooltipSourceComponent(mapLayerLegend = legend, onTooltipDismiss)
    }
}
