/*
 * Lays out bedroom and bathroom range pickers, each a pair of min and max spinners over a fixed
 * list of options, filled in from filterParameters. Bedroom bounds are stored as ordinals and
 * converted to and from display strings through BedroomItems. Bathroom bounds are stored as Float,
 * shown as a truncated integer string and parsed back with toFloatOrNull. Each selection passes
 * through a private helper to the matching caller callback. Nothing is remembered here, so the
 * spinners show a change only after the caller updates filterParameters.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.spinner.DoubleSpinnerButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.filterScreen.BathroomItems
import com.obdato.feature.search.presentation.model.filterScreen.BedroomItems
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon

@Composable
fun RoomsFilterContent(
    filterParameters: SearchFiltersCommon,
    onMinBathroomsChanged: (Float?) -> Unit,
    onMaxBathroomsChanged: (Float?) -> Unit,
    onMinBedroomsChanged: (Int?) -> Unit,
    onMaxBedroomsChanged: (Int?) -> Unit,
) {
    Column {
        RdcBody1Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.bedrooms_title),
            testTag = "search_filters_rooms_bedrooms_text",
        )

        Spacer(Modifier.height(8.dp))

        // The spinner strings and the stored Int are linked only through BedroomItems lookups, in
        // both directions, so the order of its items decides which ordinal each string is saved
        // as.
        DoubleSpinnerButton(
            modifier = Modifier.padding(
                horizontal = 20.dp,
            ),
            itemList = BedroomItems.getStringValues(),
            leftSpinnerTestTag = "search_filters_min_bedrooms_dropdown_button",
            rightSpinnerTestTag = "search_filters_max_bedrooms_dropdown_button",
            leftSpinnerNoSelectionString = stringResource(R.string.min_hint),
            rightSpinnerNoSelectionString = stringResource(R.string.max_hint),
            leftSpinnerSelectedOption = BedroomItems.findStringValueByOrdinal(filterParameters.bedroomsMin),
            rightSpinnerSelectedOption = BedroomItems.findStringValueByOrdinal(filterParameters.bedroomsMax),
            leftSpinnerOnOptionSelected = { value -> minBedroomSelected(onMinBedroomsChanged, value) },
            rightSpinnerOnOptionSelected = { value -> maxBedroomSelected(onMaxBedroomsChanged, value) },
        )

        Spacer(Modifier.height(24.dp))

        RdcBody1Text(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.bathrooms_title),
            testTag = "search_filters_rooms_bathrooms_text",
        )

        Spacer(Modifier.height(8.dp))

        DoubleSpinnerButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            itemList = BathroomItems.getStringValues(),
            leftSpinnerTestTag = "search_filters_min_bathrooms_dropdown_button",
            rightSpinnerTestTag = "search_filters_max_bathrooms_dropdown_button",
            leftSpinnerNoSelectionString = stringResource(R.string.min_hint),
            rightSpinnerNoSelectionString = stringResource(R.string.max_hint),
            leftSpinnerSelectedOption = filterParameters.bathroomsMin?.toInt()?.toString(),
            rightSpinnerSelectedOption = filterParameters.bathroomsMax?.toInt()?.toString(),
            leftSpinnerOnOptionSelected = { value -> minBathroomsSelected(onMinBathroomsChanged, value) },
            rightSpinnerOnOptionSelected = { value -> maxBathroomsSelected(onMaxBathroomsChanged, value) },
        )
    }
}

/**
 * The min and max bedroom helpers have the same body. Which bound is saved depends only on the
 * callback passed in.
 */
private fun minBedroomSelected(savMethod: (Int?) -> Unit, value: String) =
    savMethod(BedroomItems.findOrdinalByStringValue(value))

private fun maxBedroomSelected(savMethod: (Int?) -> Unit, value: String) =
    savMethod(BedroomItems.findOrdinalByStringValue(value))

/**
 * A null value or a string that is not a number gives null, which is passed on as the bound. For
 * example, "3" becomes 3.0f.
 */
private fun minBathroomsSelected(savMethod: (Float?) -> Unit, value: String?) =
    savMethod(value?.toFloatOrNull())

private fun maxBathroomsSelected(savMethod: (Float?) -> Unit, value: String?) =
    savMethod(value?.toFloatOrNull())
