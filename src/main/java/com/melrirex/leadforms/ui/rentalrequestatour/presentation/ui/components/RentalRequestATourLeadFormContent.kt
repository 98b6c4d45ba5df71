/*
 * Renders a rental tour-request lead form as a single composable: date and time pickers with an
 * add button, a list of chosen date-times, contact fields, a send button and a privacy notice.
 * Field values live in local saveable state seeded once from state.data. Each edit updates the
 * local value and reports a copy of state.data with only that field replaced through
 * actions.onInputChanged. Submission builds a fresh data object from the local values rather than
 * from state.data. Error flags and the loading spinner are read from state on every recomposition.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormActions
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RentalRequestATourLeadFormData
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RequestATourDateSelectionData
import com.melrirex.leadforms.ui.rentalrequestatour.shared.presentation.ui.RentalRequestTourLeadFormUiState
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.PrivacyNoticeText
import com.belvelix.realtor.common.ui.components.dropdown.LabeledDropdown
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.LabeledDropdownModel

/**
 * The actions parameter has a default instance, so previews and tests can pass only state; the
 * testTag is used as a prefix for each child's tag.
 */
@Composable
fun RentalRequestATourLeadFormContent(
    actions: RentalRequestATourLeadFormActions = RentalRequestATourLeadFormActions(),
    state: RentalRequestTourLeadFormUiState<RentalRequestATourLeadFormData>,
    testTag: String = "",
) {
    // The data value is re-read on each recomposition, so error flags and lists below always
    // follow the latest state even though the typed values do not.
    val data = state.data
    // The time picker always starts empty, even if data.time holds a value, and survives
    // configuration changes because the state is saveable.
    var time by rememberSaveable { mutableStateOf("") }
    // These rememberSaveable calls take no keys, so their initial values are read from data only
    // on first composition; a later state with different values does not overwrite what the user
    // has typed.
    var selectedDate by rememberSaveable { mutableStateOf(data.selectedDate) }
    var name by rememberSaveable { mutableStateOf(data.name.value) }
    var phone by rememberSaveable { mutableStateOf(data.phone.value) }
    var email by rememberSaveable { mutableStateOf(data.email.value) }
    var message by rememberSaveable { mutableStateOf(data.message.value) }
    // The send button's enabled flag reads this value, and every text edit sets it back to true.
    var isFormValid by rememberSaveable { mutableStateOf(true) }
    // This model is rebuilt on each recomposition. The leading "" gives the list a blank choice,
    // so two available dates yield three items. No items are marked for the date list.
    val dateDropdownModel = LabeledDropdownModel(
        contentModel =
            DropdownContentModel(
                items = listOf("") + data.datesAvailable,
                selectedItems = emptyList(),
                testTagBase = "${testTag}_date",
            ),
        preSelectedItem = selectedDate,
        stateError = data.date.showError,
        title = stringResource(id = R.string.c),
        errorText = stringResource(id = R.string.X),
    )

    // The times already chosen for the selected date are marked. A date missing from
    // datesSelected, including "" after a reset, marks none.
    val timeDropdownModel = LabeledDropdownModel(
        contentModel =
            DropdownContentModel(
                items = listOf("") + data.timesAvailable,
                selectedItems =
                    data.datesSelected[selectedDate]
                        ?: emptyList(),
                testTagBase = "${testTag}_time",
            ),
        preSelectedItem = time,
        stateError = data.time.showError,
        title = stringResource(id = R.string.c0),
        errorText = stringResource(id = R.string.Y),
    )

    // The fields are stacked in a fixed top-to-bottom order inside a 20dp padded column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
    ) {
        // Both title and cards receive state directly; each card's remove action goes straight to
        // actions.onRemoveDateClick.
        RentalRequestATourTitle(testTagBase = testTag)
        RentalRequestATourCards(data.dateTimes, actions.onRemoveDateClick)

        // The pickers and add button appear only while fewer than three date-times are chosen:
        // with two they show, and with three they are hidden until one is removed.
        if (data.dateTimes.size < 3) {
            // Both dropdowns get equal weight, so they split the row width evenly with 16dp
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Choosing a date also clears the time, so a time picked for another date is not
                // carried over. The reported copy replaces only the date; every other field still
                // comes from state.data.
                LabeledDropdown(
                    modifier = Modifier.weight(1f),
                    labeledDropdownModel = dateDropdownModel,
                    onOptionSelected = { item ->
                        selectedDate = item
                        time = ""
                        actions.onInputChanged(
                            data.copy(date = LeadInputField(selectedDate)),
                        )
                    },
                )

                // The reported copy replaces only the time field. The selected date is sent
                // separately by the date picker's own callback.
                LabeledDropdown(
                    modifier = Modifier.weight(1f),
                    labeledDropdownModel = timeDropdownModel,
                    onOptionSelected = { item ->
                        time = item
                        actions.onInputChanged(
                            data.copy(time = LeadInputField(time)),
                        )
                    },
                )
            }

            // The button gets both current values plus setters, so it can change or reset the
            // pickers itself. The lambda reads selectedDate and time when clicked, not when
            // composed, so it sends the latest picks.
            RentalRequestATourAddButton(
                firstInput = selectedDate,
                secondInput = time,
                onFirstInputChanged = { selectedDate = it },
                onSecondInputChanged = { time = it },
                onDateChanged = {
                    actions.onAddDateClick(RequestATourDateSelectionData(selectedDate, time))
                },
                testTagBase = testTag,
            )
        }

        // Each keystroke stores the value locally and reports it with showError forced to false.
        // This clears the field's error as soon as the user edits it, while the isError flag still
        // comes from state.
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = name,
            Modifier.fillMaxWidth(),
            onInputChange = { value ->
                isFormValid = true
                name = value

                actions.onInputChanged(
                    data.copy(
                        name = LeadInputField(
                            value = name,
                            showError = false
                        )
                    )
                )
            },
            isError = data.name.showError,
            testTag = "${testTag}_name",
        )

        // This field follows the name field's pattern, but here the error flag is passed as
        // showError rather than isError.
        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = email,
            Modifier.fillMaxWidth(),
            onInputChange = { value ->
                isFormValid = true
                email = value

                actions.onInputChanged(
                    data.copy(
                        email = LeadInputField(
                            value = email,
                            showError = false
                        )
                    )
                )
            },
            showError = data.email.showError,
            testTag = "${testTag}_email",
        )

        // As with name and email, an edit clears the phone error in the reported copy and
        // re-enables sending.
        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = phone,
            Modifier.fillMaxWidth(),
            onInputChange = { value ->
                isFormValid = true
                phone = value

                actions.onInputChanged(
                    data.copy(
                        phone = LeadInputField(
                            value = phone,
                            showError = false
                        )
                    )
                )
            },
            isError = data.phone.showError,
            testTag = "${testTag}_phone",
        )

        // This input is given a fixed 120dp height, so longer text stays inside that box instead
        // of growing the column.
        LeadFormMessageTextInput(
            modifier = Modifier.padding(top = 16.dp),
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            value = message.ifEmpty {
                // While message is empty, the field shows a default text built from the listing
                // address. The local message stays "", so a form sent without editing submits an
                // empty message. Clearing the field also brings the default text back.
                stringResource(id = R.string.t, data.listingAddress)
            },
            onInputChange = { value ->
                message = value

                actions.onInputChanged(
                    data.copy(
                        message = LeadInputField(
                            value = message,
                            showError = false
                        )
                    )
                )

                isFormValid = true
            },
            isError = data.message.showError,
            errorText = stringResource(id = R.string.m),
            testTag = "${testTag}_message",
        )

        // The click builds a new data object from the six local values only. Any other property
        // takes the class's constructor default rather than state.data, and the fields carry no
        // error flags. The spinner shows while state is Loading.
        FilledLoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            text = stringResource(id = R.string.U),
            onClick = {
                actions.onSubmissionClick(
                    RentalRequestATourLeadFormData(
                        name = LeadInputField(
                            value = name
                        ),
                        email = LeadInputField(
                            value = email
                        ),
                        phone = LeadInputField(
                            value = phone
                        ),
                        message = LeadInputField(
                            value = message
                        ),
                        date = LeadInputField(
                            value = selectedDate
                        ),
                        time = LeadInputField(
                            value = time
                        )
                    )
                )
            },
            isLoading = state is RentalRequestTourLeadFormUiState.Loading<*>,
            enabled = isFormValid,
            testTag = "${testTag}_send",
        )

        // The notice only forwards its click to actions.onPrivacyNoticeClick; its tag ends in
        // "_tcpa".
        PrivacyNoticeText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            onClick = {
                actions.onPrivacyNoticeClick()
            },
            testTag = "${testTag}_tcpa",
        )
    }
}
