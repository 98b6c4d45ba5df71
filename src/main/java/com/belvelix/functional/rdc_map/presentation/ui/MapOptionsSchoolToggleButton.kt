/*
 * Shows a school-layer switch and, while it is on, expanded school options with type choices and a
 * slider. The switch and slider values live in local saveable state so the UI updates at once.
 * Each change is also passed upward through the matching callback.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.belvelix.functional.rdc_map.domain.model.SchoolOptionSelection
import com.belvelix.realtor.common.ui.components.TextSwitch

import kotlin.math.roundToInt

@Composable
fun MapOptionsSchoolToggleButton(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String? = null,
    layerName: String,
    accessibilityText: String,
    isChecked: Boolean,
    schoolTypes: List<SchoolOptionSelection>,
    sliderValue: Float,
    onSchoolOptionToggled: (Boolean) -> Unit,
    onSliderValueChanged: (Int) -> Unit,
    onSchoolTypeCheckedChange: (String, Boolean) -> Unit,
) {
    // Seeded from isChecked and sliderValue only on first composition. With no keys, later changes
    // to these parameters do not reset the local values, but the values survive configuration
    // changes.
    var checked by rememberSaveable { mutableStateOf(isChecked) }
    var slider by rememberSaveable { mutableFloatStateOf(sliderValue) }

    TextSwitch(
        modifier,
        iconRes,
        title,
        layerName,
        accessibilityText,
        checked,
        layerName,
        onCheckedChange = {
            checked = it
            onSchoolOptionToggled(it)
        }
    )
    // The expanded options leave composition whenever the switch is off, while slider keeps its
    // value for when it is turned back on.
    if (checked) {
        // The slider stays a Float locally, but the callback gets the rounded Int: 2.5 becomes 3
        // and 2.4 becomes 2.
        ExpandedSchoolMapOptions(
            schoolTypes = schoolTypes,
            sliderValue = slider,
            onSliderValueChanged = {
                slider = it
                onSliderValueChanged(it.roundToInt())
            },
            onCheckedChange = { schoolType, isChecked ->
                onSchoolTypeCheckedChange(schoolType, isChecked)
            }
        )
    }
}
