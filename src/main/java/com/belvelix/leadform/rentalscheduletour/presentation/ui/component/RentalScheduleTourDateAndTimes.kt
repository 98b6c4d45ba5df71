/*
 * Shows the date-and-time step of a rental tour scheduling form, built from a
 * RentalScheduleTourDateAndTimesModel. A pill shows the chosen date, and a wrapping grid of time
 * pills sends the tapped pill's Date to actions.onTimeSelected. Tapping the date pill sets a saved
 * showCalendar flag that brings up DatePickerCalendar. Picking a date passes a Date built from its
 * millis to actions.onDateSelected and hides the calendar, and dismissing also hides it. A preview
 * renders the screen with the mock model defined at the end.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.rentalscheduletour.presentation.model.RentalScheduleTourDateAndTimesModel
import com.belvelix.leadform.rentalscheduletour.presentation.ui.screen.RentalScheduleTourActions
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.dates.createSelectableDates
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.text_tertiary
import com.belvelix.realtor.common.ui.components.uimodels.TextPill
import java.util.Date

@Composable
fun RentalScheduleTourDateAndTimes(
    model: RentalScheduleTourDateAndTimesModel,
    actions: RentalScheduleTourActions,
    testTag: String = ""
) {
    // Every text element shares this one tag, so with the default empty testTag they are all
    // tagged "_text".
    val textTestTag = testTag + "_text"
    // rememberSaveable keeps the calendar open or closed across configuration changes, unlike
    // plain remember.
    val showCalendar = rememberSaveable {
        mutableStateOf(false)
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {
        RdcHeading4Text(
            stringResource(R.string.rental_sat_select_a_date_header),
            Modifier.padding(bottom = 16.dp), textColor = text_primary, testTag = textTestTag
        )
        RdcBody2Text(
            stringResource(R.string.rental_sat_earliest_available_date_preselected),
            Modifier.padding(bottom = 8.dp), textColor = text_tertiary, testTag = textTestTag
        )
        // Shows the preformatted monthDayYearDate string, so it must be kept in step with
        // model.date by whoever builds the model.
        DatePickerPill(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            buttonModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            dateToShow = model.monthDayYearDate,
            radius = 8.dp,
            onClick = {
                showCalendar.value = true
            },
            testTag = testTag
        )
        RdcHeading4Text(
            stringResource(R.string.rental_sat_select_a_time),
            Modifier.padding(bottom = 16.dp), textColor = text_primary, testTag = textTestTag
        )
        Text(SelectATimeText(model.weekdayMonthDayDate, model.timeZone), modifier = Modifier
            .padding(bottom = 12.dp)
            .testTag(textTestTag))
        FlowRow(
            modifier = Modifier.padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each pair holds a label (first) and the Date sent on tap (second), and all pills
            // reuse the same testTag; an empty list leaves the row blank.
            model.times.forEach {
                TextPill(
                    Modifier
                        .width(113.33.dp)
                        .height(48.dp),
                    100.dp,
                    it.first,
                    onClick = {
                        actions.onTimeSelected(it.second)
                    },
                    testTag = testTag
                )
            }
        }
        if (showCalendar.value) {
            // Rebuilt on each recomposition while the calendar is shown, from the two actions
            // callbacks that decide which days and years can be picked.
            val selectableDates =
                createSelectableDates(actions.onCheckSelectableDate, actions.onCheckSelectableYear)
            // The calendar opens on model.date, and model.isTodaySelectable is passed as its
            // restrictable flag.
            DatePickerCalendar(
                initialDateMillis = model.date.time,
                restrictable = model.isTodaySelectable,
                datePickerCalendarActions = DatePickerCalendarActions(
                    onDateSelected = remember(actions, showCalendar) {
                        { date ->
                            actions.onDateSelected(Date(date))
                            // Clearing the flag after reporting the date removes the calendar from
                            // composition; the remember keys rebuild this lambda only when actions
                            // or the state holder change.
                            showCalendar.value = false
                        }
                    },
                    onDismiss = remember(showCalendar) {
                        {
                            // Dismissing closes the calendar without calling any action, so the
                            // selected date stays as it was.
                            showCalendar.value = false
                        }
                    }
                ),
                selectableDates = selectableDates,
            )
        }
    }
}

@Preview
@Composable
private fun RentalScheduleTourDateAndTimesPreview() {
    RentalScheduleTourDateAndTimes(
        getRentalScheduleTourDateAndTimesMock(),
        RentalScheduleTourActions()
    )
}

/**
 * The display strings are fixed and not derived from date, and every time pair uses its own Date()
 * taken when the mock is built, so each pill hands back roughly the current moment.
 */
fun getRentalScheduleTourDateAndTimesMock(): RentalScheduleTourDateAndTimesModel {
    return RentalScheduleTourDateAndTimesModel(
        date = Date(),
        monthDayYearDate = "11-16-2023",
        weekdayMonthDayDate = "Wed, Nov 16",
        timeZone = "NY",
        times =
            listOf(
                Pair("9:15 am", Date()), Pair("10:15am", Date()), Pair("11:15 am", Date()), Pair("12:15am", Date())
            )
        , isTodaySelectable = true
    )
}
