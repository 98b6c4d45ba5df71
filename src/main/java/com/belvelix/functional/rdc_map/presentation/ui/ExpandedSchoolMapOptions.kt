/*
 * Lays out school map options: one checkbox per school type, in rows of at most two, then a rating
 * slider. It holds no state of its own. Checked states and the slider value come in as parameters,
 * and every change goes back out through the two callbacks for the caller to store.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.model.SchoolOptionSelection
import com.belvelix.realtor.common.ui.components.LabeledSlider

@Composable
fun ExpandedSchoolMapOptions(
    schoolTypes: List<SchoolOptionSelection>,
    sliderValue: Float,
    onSliderValueChanged: (Float) -> Unit,
    onCheckedChange: (String, Boolean) -> Unit
) {
    Column {
        FlowRow(
            horizontalArrangement = Arrangement.Start,
            maxItemsInEachRow = 2
        ) {
            // Each checkbox takes an equal share of its row and reports changes under its option
            // id.
            schoolTypes.forEach { option ->
                MapOptionsSchoolTypeCheckbox(
                    modifier = Modifier.weight(1f),
                    name = option.id,
                    initialChecked = option.isSelected,
                    true,
                    onCheckedChange = onCheckedChange
                )
            }
        }
        LabeledSlider(
            value = sliderValue,
            titleText = stringResource(R.string.school_rating_suffix),
            steps = 8,
            valueRange = 1f..10f,
            automationId = "search_mapOptionsView_schoolOption_schoolRating",
            onValueChange = onSliderValueChanged
        )
    }
}
