/*
 * Renders a rental-moving lead form as one Compose column: a zip input, a bedroom dropdown, a
 * move-date pill, optional name/email/phone fields, a submit button, a caption and a calendar
 * shown on demand. Text values and the bedroom choice live in local saveable state seeded from the
 * form data. The move date and the input-error flags are read from the passed state and changed
 * only through the action callbacks. Submitting gathers the local values and the current date into
 * one values model for onSubmitClick, and the button's enabled flag is local state that edits
 * reset and the contact fields may set.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormActions
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormData
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalsmovinglead.domain.model.RentalMovingLeadInputErrorData
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model.RentalMovingLeadFormState
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components.model.RentalMovingLeadFormNameEmailPhoneFieldsModel
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormZipTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendar
import com.belvelix.realtor.common.ui.components.dates.DatePickerCalendarActions
import com.belvelix.realtor.common.ui.components.dates.DatePickerPill
import com.belvelix.realtor.common.ui.components.dropdown.LabeledDropdown
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.LabeledDropdownModel

@Composable
internal fun RentalMovingLeadFormContent(
    modifier: Modifier = Modifier,
    actions: RentalMovingLeadFormActions,
    state: RentalMovingLeadFormState<*>,
    testTag: String = "",
) {
    // The state is typed with a star projection, so the caller must supply a
    // RentalMovingLeadFormData here; any other data type makes this cast throw ClassCastException.
    val data = state.data as RentalMovingLeadFormData

    var showCalendar by rememberSaveable { mutableStateOf(false) }
    // rememberSaveable has no keys, so these seeds are read only on first composition or on
    // restore; later changes to data.leadFormValues do not overwrite what the user has typed.
    var name by rememberSaveable { mutableStateOf(data.leadFormValues.name) }
    var lastName by rememberSaveable { mutableStateOf(data.leadFormValues.lastName) }
    var email by rememberSaveable { mutableStateOf(data.leadFormValues.email) }
    var phone by rememberSaveable { mutableStateOf(data.leadFormValues.phone) }
    var zip by rememberSaveable { mutableStateOf(data.leadFormValues.zipCode) }
    var bedroomSelected by rememberSaveable { mutableStateOf(data.leadFormValues.bedroomSelected) }
    // Starts true, so submit is enabled before any input.
    var isValid by rememberSaveable { mutableStateOf(true) }
    // The date is not held locally but re-read from data on each recomposition, so a newly picked
    // date appears only after the caller feeds back new state following onDateSelected.
    val dateSelectedInUtcMillis = data.leadFormValues.dateSelectedInUtcMillis
    val dateSelectedYearMonthDay = data.leadFormValues.dateSelectedYearMonthDay

    Column(
        modifier = modifier,
    ) {
        // Each edit clears only the zip error, by passing a copy of the error data with zip set to
        // false and the other flags unchanged, and re-enables submit.
        LeadFormZipTextInput(
            modifier = Modifier.padding(top = 24.dp),
            value = zip,
            onInputChange = {
                zip = it
                actions.onInputUpdate(
                    data.leadInputErrorData.copy(
                        zip = false,
                    ),
                )
                isValid = true
            },
            inputModifier = Modifier.fillMaxWidth(),
            isError = data.leadInputErrorData.zip,
            testTag = "${testTag}_zip",
        )
        // Options come from data.leadFormValues.bedrooms; errorText is empty, so the dropdown is
        // given no error message.
        LabeledDropdown(
            labeledDropdownModel = LabeledDropdownModel(
                contentModel = DropdownContentModel(
                    items = data.leadFormValues.bedrooms,
                    emptyList(),
                    testTagBase = "${testTag}_bedroom",
                ),
                title = stringResource(R.string.lead_form_bedrooms),
                preSelectedItem = stringResource(R.string.lead_form_select),
                errorText = "",
            ),
            modifier = Modifier.padding(top = 16.dp),
            onOptionSelected = { selectedBedrooms ->
                selectedBedrooms?.let {
                    // A null selection is ignored, so the previous bedroom choice stays and submit
                    // is not re-enabled.
                    bedroomSelected = it
                    isValid = true
                }
            },
        )
        // Tapping the pill only raises showCalendar; the calendar itself is drawn near the end of
        // the column.
        DatePickerPill(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            pillModifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            text = dateSelectedYearMonthDay,
            cornerRadius = 8.dp,
            label = stringResource(R.string.lead_form_move_date),
            onClick = {
                showCalendar = true
            },
            testTag = "${testTag}_date",
        )
        // When this flag is false these fields are not shown, yet their seeded values are still
        // sent on submit.
        if (data.showFirstNameLastNameEmailFields) {
            // The child receives the current values plus data and actions, reports each edit
            // through its own callback, and can turn submit on or off via setSubmitButtonEnabled.
            RentalMovingLeadFormNameEmailPhoneFields(
                model = RentalMovingLeadFormNameEmailPhoneFieldsModel(
                    name,
                    lastName,
                    email,
                    phone,
                    data,
                    actions,
                    testTag,
                ),
                onNameChange = {
                    name = it
                },
                onLastNameChange = {
                    lastName = it
                },
                onEmailChange = {
                    email = it
                },
                onPhoneChange = {
                    phone = it
                },
                setSubmitButtonEnabled = {
                    isValid = it
                },
            )
        }
        // isLoading is fixed at false, so this button never shows a loading state; on click it
        // sends local text, zip and bedroom values, the date from data, and the card model passed
        // through unchanged.
        FilledLoadingButton(
            text = stringResource(R.string.lead_form_submit),
            onClick = {
                actions.onSubmitClick(
                    RentalMovingLeadFormValuesModel(
                        name = name,
                        lastName = lastName,
                        email = email,
                        phone = phone,
                        zipCode = zip,
                        bedroomSelected = bedroomSelected,
                        dateSelectedInUtcMillis = dateSelectedInUtcMillis,
                        dateSelectedYearMonthDay = dateSelectedYearMonthDay,
                        leadFormCardModel = data.leadFormValues.leadFormCardModel,
                    ),
                )
            },
            enabled = isValid,
            testTag = "${testTag}_submit",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            isLoading = false,
        )
        // Shows the lead_form_tcpa string as caption text across the full width.
        RdcCaption1Text(
            stringResource(R.string.lead_form_tcpa),
            modifier = Modifier.fillMaxWidth(),
            testTag = "${testTag}_tcpa",
        )
        // The calendar is composed only while this flag is true; both selecting and dismissing
        // clear it.
        if (showCalendar) {
            // When no date is stored, the calendar is given 0L as its selected millis; a pick is
            // forwarded to actions.onDateSelected before the calendar closes, while a dismissal
            // closes it without reporting anything.
            DatePickerCalendar(
                selectedDateMillis = dateSelectedInUtcMillis ?: 0L,
                actions = DatePickerCalendarActions(
                    onDateSelected = { selectedDate ->
                        actions.onDateSelected(selectedDate)
                        showCalendar = false
                    },
                    onDismissRequest = {
                        showCalendar = false
                    },
                ),
                testTag = testTag,
            )
        }
    }
}
