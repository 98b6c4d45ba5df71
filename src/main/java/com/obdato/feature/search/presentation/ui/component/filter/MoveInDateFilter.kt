/*
 * Renders the move-in date part of the search filters: a switch turns the date filter on or off,
 * and while it is on, a pill opens a calendar picker. Three saveable states hold the picker's
 * visibility, a date string and the switch's test tag. The switch, the pill text and the
 * calendar's starting date are read from filterState. Each user action (toggle, confirm, clear or
 * dismiss) goes to a private handler. Except for dismiss, the handler updates the local state,
 * calls onDatePicked and sends an OnFilterChanged event built by dispatchMoveInFilter, so the new
 * filter reaches this composable again only through the caller.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.theme.Black
import com.belvelix.realtor.common.ui.components.theme.Grey500
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor_core.extensions.formatInUtc
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.functional.search_business.domain.model.MoveInDateModel
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import java.time.Instant

/**
 * Stateless with respect to the filter itself: all three filter values are re-read from
 * filterState on every recomposition, and onDatePicked defaults to a callback that ignores its
 * value.
 */
@Composable
fun MoveInDateFilter(
    filterState: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onDatePicked: (Long?) -> Unit = ::noOpDateSelected,
) {
    // All three reads yield null when rentFilters or its moveInDate is absent.
    val moveInDate = filterState.rentFilters?.moveInDate?.availabilityDate
    val selectedDateMillis = filterState.rentFilters?.moveInDate?.dateMillis
    val selected = filterState.rentFilters?.moveInDate?.selected
    // Starts hidden, and rememberSaveable keeps the flag across configuration changes and process
    // recreation.
    val showPickerState = rememberSaveable { createDateStateDefault() }
    // Seeded once from the current filter date or the "mm-dd-yyyy" placeholder. Because
    // rememberSaveable has no keys here, later changes to filterState do not reseed it.
    val dateToShowAsSelectedDateInPill = rememberSaveable { createDateState(moveInDate) }
    // Begins with the unchecked tag value and changes only inside onSwitchToggled.
    val testTagState = rememberSaveable { createTestTagState() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp)
            .padding(horizontal = 20.dp)
            .semantics {
                // Exposes the testTag values below as resource ids to UI automation tools.
                testTagsAsResourceId = true
            },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RdcHeading3Text(
                text = stringResource(R.string.search_filters_move_in_date_title),
                testTag = "search_filters_amenities_modal_movein_title",
            )
            // The weighted spacer takes the free width, pushing the switch to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The switch position comes from filterState, not from local state. Toggling only
            // sends events, so the switch moves once the caller passes back the updated filters.
            Switch(
                checked = selected ?: false,
                onCheckedChange = { isChecked ->
                    onSwitchToggled(
                        isChecked,
                        onDatePicked,
                        filterState,
                        onUiEvent,
                        dateToShowAsSelectedDateInPill,
                        testTagState,
                    )
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = White,
                    checkedTrackColor = Black,
                    checkedBorderColor = Black,
                    uncheckedThumbColor = White,
                    uncheckedTrackColor = Grey500,
                    uncheckedBorderColor = Grey500,
                ),
                modifier = Modifier.testTag(getTestTag(testTagState))
            )
        }
        // A null selected flag counts as off, hiding the pill and the calendar.
        if (selected ?: false) {
            DatePickerPill(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                pillModifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                text = moveInDate ?: "mm-dd-yyyy",
                cornerRadius = 8.dp,
                label = stringResource(R.string.search_filters_move_in_date_label),
                onClick = { showDatePicker(showPickerState) },
                testTag = "search_filters_amenities_modal_movein"
            )
            // The calendar is composed only while the switch is on and the visibility flag is
            // true. Turning the switch off removes it even if the flag stays true.
            if (isDatePickerVisible(showPickerState)) {
                // With no stored millis, the calendar opens on the current instant.
                val initialMillis = selectedDateMillis ?: Instant.now().toEpochMilli()
                DatePickerCalendar(
                    selectedDateMillis = initialMillis,
                    actions = DatePickerCalendarActions(
                        onDateSelected = { dateInMillis ->
                            onDateConfirmed(
                                dateInMillis,
                                onDatePicked,
                                dateToShowAsSelectedDateInPill,
                                showPickerState,
                                filterState,
                                onUiEvent,
                            )
                        },
                        onDismissRequest = { hideDatePicker(showPickerState) },
                        onClear = {
                            onDatePickerCleared(
                                onDatePicked = onDatePicked,
                                dateToShowAsSelectedDateInPill = dateToShowAsSelectedDateInPill,
                                showPickerState = showPickerState,
                                filters = filterState,
                                onUiEvent = onUiEvent,
                            )
                        },
                    ),
                    isInpuModeActivatedInitially = true,
                    colors = DatePickerDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.surface,
                    ),
                    showModeToggle = true,
                    testTag = "search_filters_amenities_modal_movein",
                )
            }
        }
    }
}

/**
 * Default for onDatePicked. The parameter exists only to match the (Long?) -> Unit type.
 */
private fun noOpDateSelected(@Suppress("UNUSED_PARAMETER") dateInMillis: Long?) = Unit

private fun createDateStateDefault() = mutableStateOf(false)

/**
 * Turning the switch off clears the date everywhere and sends selected = false. Turning it on
 * sends selected = true with no date, so the pill shows the placeholder until a date is confirmed.
 */
private fun onSwitchToggled(
    isChecked: Boolean,
    onDatePicked: (Long?) -> Unit,
    filters: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    dateToShowAsSelectedDateInPill: MutableState<String>,
    testTagState: MutableState<String>,
) {
    if (!isChecked) {
        onDatePicked(null)
        setDateText(dateToShowAsSelectedDateInPill, "mm-dd-yyyy")
        setTestTag(testTagState, "search_filters_amenities_modal_movein_switchUnchecked")
        // Both date fields are null here, so the event removes any previously chosen date along
        // with the selection.
        dispatchMoveInFilter(
            filterState = filters,
            formattedDate = null,
            dateMillis = null,
            isSwitchChecked = false,
            onUiEvent = onUiEvent,
        )
    } else {
        dispatchMoveInFilter(
            filterState = filters,
            formattedDate = null,
            dateMillis = null,
            isSwitchChecked = true,
            onUiEvent = onUiEvent,
        )
        setTestTag(testTagState, "search_filters_amenities_modal_movein_switchChecked")
    }
}

private fun showDatePicker(showPickerState: MutableState<Boolean>) =
    setDatePickerVisible(showPickerState, true)

/**
 * Runs when the calendar confirms a date. The order matters: the pill text is set before the
 * dispatch because the dispatch reads the formatted string back through getDateText.
 */
private fun onDateConfirmed(
    dateInMillis: Long,
    onDatePicked: (Long?) -> Unit,
    dateToShowAsSelectedDateInPill: MutableState<String>,
    showPickerState: MutableState<Boolean>,
    filters: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
) {
    onDatePicked(dateInMillis)
    // For example, confirmed millis M become formatDateMillis(M). That same string is then sent as
    // availabilityDate, and the pill shows it once filterState comes back.
    setDateText(dateToShowAsSelectedDateInPill, formatDateMillis(dateInMillis))
    setDatePickerVisible(showPickerState, false)
    dispatchMoveInFilter(
        filterState = filters,
        formattedDate = getDateText(dateToShowAsSelectedDateInPill),
        dateMillis = dateInMillis,
        isSwitchChecked = true,
        onUiEvent = onUiEvent,
    )
}

private fun hideDatePicker(showPickerState: MutableState<Boolean>) =
    setDatePickerVisible(showPickerState, false)

/**
 * Clearing removes the date but sends selected = true, so the switch stays on and the pill returns
 * to the placeholder.
 */
private fun onDatePickerCleared(
    onDatePicked: (Long?) -> Unit,
    dateToShowAsSelectedDateInPill: MutableState<String>,
    showPickerState: MutableState<Boolean>,
    filters: SearchFilters,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
) {
    onDatePicked(null)
    setDateText(dateToShowAsSelectedDateInPill, "mm-dd-yyyy")
    setDatePickerVisible(showPickerState, false)
    dispatchMoveInFilter(
        filterState = filters,
        formattedDate = null,
        dateMillis = null,
        isSwitchChecked = true,
        onUiEvent = onUiEvent,
    )
}

private fun setTestTag(mutableState: MutableState<String>, str: String) {
    mutableState.value = str
}

private fun setDatePickerVisible(showPickerState: MutableState<Boolean>, z: Boolean) {
    showPickerState.value = z
}

/**
 * A null date falls back to the same placeholder the pill shows.
 */
private fun createDateState(moveInDate: String?): MutableState<String> {
    return mutableStateOf(moveInDate ?: "mm-dd-yyyy")
}

private fun createTestTagState() =
    mutableStateOf("search_filters_amenities_modal_movein_switchUnchecked")

private fun getTestTag(testTagState: MutableState<String>) = testTagState.value

private fun getDateText(dateToShowAsSelectedDateInPill: MutableState<String>) =
    dateToShowAsSelectedDateInPill.value

private fun setDateText(
    dateToShowAsSelectedDateInPill: MutableState<String>,
    str: String,
) {
    dateToShowAsSelectedDateInPill.value = str
}

private fun isDatePickerVisible(showPickerState: MutableState<Boolean>) = showPickerState.value

/**
 * Formats with the formatInUtc extension, passing "UTC" as its argument. The result is both the
 * local pill text and the availabilityDate sent upstream.
 */
private fun formatDateMillis(dateInMillis: Long): String = dateInMillis.formatInUtc("UTC")

/**
 * Builds the single event each handler sends: a copy of filterState with only
 * rentFilters.moveInDate replaced. When rentFilters is null, a new SearchRentFilters is created
 * that sets only moveInDate and leaves its other fields at their defaults.
 */
private fun dispatchMoveInFilter(
    filterState: SearchFilters,
    formattedDate: String?,
    dateMillis: Long?,
    isSwitchChecked: Boolean,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
) {
    onUiEvent(
        SearchFiltersUiEvent.OnFilterChanged(
            filter = filterState.copy(
                rentFilters = (
                    filterState.rentFilters?.copy(
                        moveInDate = MoveInDateModel(
                            availabilityDate = formattedDate,
                            dateMillis = dateMillis,
                            selected = isSwitchChecked,
                        )
                    ) ?: SearchRentFilters(
                        moveInDate = MoveInDateModel(
                            availabilityDate = formattedDate,
                            dateMillis = dateMillis,
                            selected = isSwitchChecked,
                        )
                    )
                )
            )
        )
    )
}
