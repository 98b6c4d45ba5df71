/*
 * Renders a bed-and-bath preference question as a fixed-height card with a title, two side-by-side
 * spinners for bedroom and bathroom counts, and a bottom bar. Option lists come from the
 * question's data and are turned into string-resource labels, and the entry flagged as selected is
 * shown as current. A spinner pick comes back as an id, which the private dispatch helpers match
 * against option ordinals before sending a selection action through the shared callback. The
 * bottom bar sends the advance-to-next-question action through that same callback.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.spinner.HeaderSpinnerComponent
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

@Composable
fun BedBathComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.BedsBathSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit,
) {
    val bedrooms = question.data.bedroomOptions
    val bedroomNumbers = bedrooms.map { it.option.labelResId }
    // If several options are flagged as selected, the first one wins; if none is flagged, this is
    // null and the spinner gets no selected value.
    val selectedBedroom = bedrooms.firstOrNull { it.isSelected }

    val bathrooms = question.data.bathroomOptions
    val bathroomNumbers = bathrooms.map { it.option.labelResId }
    val selectedBathroom = bathrooms.firstOrNull { it.isSelected }

    // The Box holds both the Column and the bottom bar, so the bar overlays the lower part of the
    // 258dp area instead of following the Column in layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(258.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading3Text(
                text = stringResource(id = R.string.bed_bath_title),
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .align(Alignment.Start),
                textAlign = TextAlign.Start,
                color = grey1200
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // map is inline, so stringResource runs in this composable scope, and the labels
                // keep the same order as bedroomOptions.
                val bedroomsNumbersLabel = bedroomNumbers.map { stringResource(it) }
                HeaderSpinnerComponent(
                    modifier = Modifier.weight(1f),
                    headerText = stringResource(id = R.string.bedrooms_label),
                    items = bedroomsNumbersLabel,
                    selectedOption = selectedBedroom?.option?.labelResId?.let { stringResource(it) },
                    noSelectionString = bedroomsNumbersLabel.firstOrNull() ?: "",
                    onOptionSelected = { name, id ->
                        dispatchBedroomSelection(section = question, onViewAction = preferenceCheckInViewAction, name = name, id = id)
                    }
                )

                Spacer(modifier = Modifier.padding(start = 12.dp))

                val bathroomsNumbersLabel = bathroomNumbers.map { stringResource(it) }
                HeaderSpinnerComponent(
                    modifier = Modifier.weight(1f),
                    headerText = stringResource(id = R.string.bathrooms_label),
                    items = bathroomsNumbersLabel,
                    selectedOption = selectedBathroom?.option?.labelResId?.let { stringResource(it) },
                    noSelectionString = bathroomsNumbersLabel.firstOrNull() ?: "",
                    onOptionSelected = { name, id ->
                        dispatchBathroomSelection(section = question, onViewAction = preferenceCheckInViewAction, name = name, id = id)
                    }
                )
            }
        }

        PreferenceCheckInBottomBarComponent(
            modifier = Modifier.align(Alignment.BottomCenter),
            question = question,
            onClick = { dispatchToNextQuestion(onViewAction = preferenceCheckInViewAction) },
        )
    }
}

private fun dispatchBedroomSelection(
    section: PreferenceQuestion.BedsBathSection,
    onViewAction: (PreferenceCheckInViewAction) -> Unit,
    name: String,
    id: Int?
) {
    val data = section.data
    // The id is compared with each option's ordinal, so id 2 picks the option whose ordinal is 2;
    // a null id, or one with no match, selects nothing.
    val selected = data.bedroomOptions.firstOrNull {
        it.option.ordinal == id
    }
    // When no option matched, no action is sent and the current selection stays as it was.
    selected?.let {
        onViewAction(PreferenceCheckInViewAction.OnBedroomsSelection(it))
    }
}

private fun dispatchBathroomSelection(
    section: PreferenceQuestion.BedsBathSection,
    onViewAction: (PreferenceCheckInViewAction) -> Unit,
    name: String,
    id: Int?
) {
    val data = section.data
    // This uses the same ordinal matching as the bedroom helper, but against bathroomOptions.
    val selected = data.bathroomOptions.firstOrNull {
        it.option.ordinal == id
    }

    selected?.let {
        onViewAction(PreferenceCheckInViewAction.OnBathroomsSelection(it))
    }
}

private fun dispatchToNextQuestion(
    onViewAction: (PreferenceCheckInViewAction) -> Unit
) {
    // Passes true as the action's only argument; whoever receives the callback decides how the
    // question flow advances.
    onViewAction(PreferenceCheckInViewAction.OnToNextQuestion(true))
}
