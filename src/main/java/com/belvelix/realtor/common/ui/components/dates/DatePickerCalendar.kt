package com.belvelix.realtor.common.ui.components.dates

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * A calendar in a dialog. OK reports the chosen day (UTC millis) to [DatePickerCalendarActions.onDateSelected];
 * Cancel calls onCancel and then onDismissRequest, as does a tap outside (onDismissRequest only).
 * It opens on the text input when [isInpuModeActivatedInitially], else on the calendar; [showModeToggle] shows the
 * switch between the two.
 */
@Composable
fun DatePickerCalendar(
    modifier: Modifier = Modifier,
    selectedDateMillis: Long? = null,
    actions: DatePickerCalendarActions,
    selectableDates: SelectableDates = DatePickerDefaults.AllDates,
    isInpuModeActivatedInitially: Boolean = false,
    colors: DatePickerColors = DatePickerDefaults.colors(),
    showModeToggle: Boolean = true,
    testTag: String = "",
) {
    val state = rememberDatePickerState(
        initialSelectedDateMillis = selectedDateMillis,
        selectableDates = selectableDates,
        initialDisplayMode = if (isInpuModeActivatedInitially) DisplayMode.Input else DisplayMode.Picker,
    )
    // The text buttons' labels take the theme's primary, which the app's themes make white, as the picker is.
    val labelColor = if (MaterialTheme.colorScheme.primary == white) grey1200 else Color.Unspecified
    DatePickerDialog(
        onDismissRequest = actions.onDismissRequest,
        modifier = modifier.testTag(testTag),
        colors = colors,
        confirmButton = {
            TextButton(onClick = { state.selectedDateMillis?.let(actions.onDateSelected) }) {
                RdcBody1SemiBoldText(stringResource(R.string.ok_capitalized_both), color = labelColor)
            }
        },
        dismissButton = {
            TextButton(onClick = {
                actions.onCancel()
                actions.onDismissRequest()
            }) {
                RdcBody1SemiBoldText(stringResource(R.string.cancel_capitalized), color = labelColor)
            }
        }
    ) {
        DatePicker(state = state, colors = colors, showModeToggle = showModeToggle)
    }
}
