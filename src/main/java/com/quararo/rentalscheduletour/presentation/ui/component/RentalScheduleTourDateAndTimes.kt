/*
 * Shows the date-and-time step of scheduling a rental tour: headings, a pill with the chosen date
 * that opens a calendar dialog, and a wrapping row of time pills. It reads everything it shows
 * from the model and sends every choice outward through the actions, so a pick only appears here
 * once a new model comes back. The one piece of local state is whether the calendar dialog is
 * open. The pill sets it to true, and picking a date or dismissing the dialog sets it back to
 * false.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.rentalscheduletour.presentation.model.RentalScheduleTourDateAndTimesModel
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.createSelectableDates
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.text_tertiary
import com.belvelix.realtor.common.ui.components.uimodels.TextPill

import java.util.Date

@Composable
internal fun RentalScheduleTourDateAndTimes(
    model: RentalScheduleTourDateAndTimesModel,
    actions: RentalScheduleTourActions,
    testTagPrefix: String = ""
) {
    // All four text elements share this tag, so a lookup by this tag matches several nodes, not
    // one.
    val tag = testTagPrefix + "_text"

    // The MutableState is split into its value and its setter. rememberSaveable keeps the dialog
    // open or closed across configuration changes.
    val (isDatePickerDialogOpen, toggleDatePickerDialog) = rememberSaveable { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth().fillMaxHeight()
    ) {
        RdcHeading4Text(
            text = stringResource(R.string.rental_sat_select_a_date_header),
            color = text_primary,
            modifier = Modifier.padding(bottom = 16.dp),
            testTag = tag
        )

        RdcBody2Text(
            text = stringResource(R.string.rental_sat_earliest_available_date_preselected),
            color = text_tertiary,
            modifier = Modifier.padding(bottom = 8.dp),
            testTag = tag
        )

        // Clicking only opens the dialog; the shown text changes only when the model's
        // monthDayYearDate changes.
        DatePickerPill(
            text = model.monthDayYearDate,
            onClick = {
                toggleDatePickerDialog(true)
            },
            modifier = Modifier.padding(bottom = 24.dp).fillMaxWidth(),
            pillModifier = Modifier.height(56.dp).fillMaxWidth(),
            cornerRadius = 8.dp,
            testTag = testTagPrefix
        )

        RdcHeading4Text(
            text = stringResource(R.string.rental_sat_select_a_time),
            color = text_primary,
            modifier = Modifier.padding(bottom = 16.dp),
            testTag = tag
        )

        // Unlike the other texts, this one uses the default Text style, and its content is built
        // from the model's weekday date and time zone.
        Text(
            buildSelectATimeText(model.weekdayMonthDayDate, model.timeZone),
            modifier = Modifier.padding(bottom = 12.dp).testTag(tag)
        )

        FlowRow(
            modifier = Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Pills follow the order of model.times, and an empty list leaves the row with no
            // pills.
            model.times.forEach {
                // Each entry splits into the label shown on the pill and the Date passed to
                // onTimeSelected when that pill is tapped.
                val (timeText, timeSelectedDate) = it

                // The fixed width and height let FlowRow wrap pills onto new lines instead of
                // stretching them.
                TextPill(
                    text = timeText,
                    onClick = {
                        actions.onTimeSelected(timeSelectedDate)
                    },
                    cornerRadius = 100.dp,
                    modifier = Modifier.width(113.33.dp).height(48.dp),
                    testTag = testTagPrefix
                )
            }
        }

        // The dialog exists in the composition only while the flag is true, so closing it removes
        // it entirely.
        if (isDatePickerDialogOpen) {
            // The calendar opens on the model's current date in epoch millis. A pick is wrapped
            // back into a Date, forwarded, and then the dialog is closed. Which days and years can
            // be picked is left to the two check callbacks in actions.
            DatePickerCalendar(
                selectedDateMillis = model.date.time,
                actions = DatePickerCalendarActions(
                    onDateSelected = {
                        actions.onDateSelected(Date(it))
                        toggleDatePickerDialog(false)
                    },
                    onDismissRequest = {
                        toggleDatePickerDialog(false)
                    }
                ),
                selectableDates = createSelectableDates(
                    onDayChecked = actions.onCheckSelectableDate,
                    onYearChecked = actions.onCheckSelectableYear
                )
            )
        }
    }
}
