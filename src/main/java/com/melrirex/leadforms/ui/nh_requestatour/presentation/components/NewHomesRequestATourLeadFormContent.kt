/*
 * Renders a request-a-tour lead form in Compose. The form holds a list of chosen date cards, date
 * and time dropdowns with an add button, an optional phone link, name, email, phone and message
 * inputs, and a footer. Each field's current value lives in a MutableState holder that is created
 * once from the incoming form data and then read and written through small get/set helpers. Each
 * edit handler first updates its local holder. It then passes a copy of the form data, with the
 * edited field replaced, to actions.onInputChanged, so the caller's state follows what the user
 * typed. The footer receives all the local values together with the consent flag.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourDateSelectionData
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormActions
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourLeadFormData
import com.melrirex.leadforms.ui.nh_requestatour.shared.presentation.ui.NewHomesRequestTourLeadFormUiState
import com.melrirex.leadforms.ui.nh_requestatour.utils.fullConsentText
import com.melrirex.leadforms.ui.nh_requestatour.utils.shortConsentText
import com.melrirex.leadforms.ui.shared.domain.LeadInputField
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.dropdown.LabeledDropdown
import com.belvelix.realtor.common.ui.components.dropdown.model.DropdownContentModel
import com.belvelix.realtor.common.ui.components.dropdown.model.LabeledDropdownModel
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor_core.utils.Strings

@Composable
fun RequestATourLeadFormContent(
    actions: NewHomesRequestATourLeadFormActions = NewHomesRequestATourLeadFormActions(),
    state: NewHomesRequestTourLeadFormUiState,
    testTagPrefix: String = "",
) {
    val data = state.data
    // The holders are built only on first composition, so later changes to state.data do not reset
    // them. Time always starts blank, while the date is seeded from data.dateValue.
    var time = rememberSaveable { createTimeState() }
    var date = rememberSaveable { createDateState(data) }

    var selectedName = rememberSaveable { createNameState(data) }
    var selectedPhone = rememberSaveable { createPhoneState(data) }
    var selectedEmail = rememberSaveable { createEmailState(data) }
    var selectedMessage = rememberSaveable { createMessageState(data) }

    // Touched starts as true, so the footer sees a touched form from the first frame. Every text
    // handler sets it to true again.
    var isTouched = rememberSaveable { createTouchedState() }

    // A blank entry is put in front of data.dateOptions. The selected value is the locally held
    // date, and the error flag comes from data.dateField rather than from local state.
    val dateDropdownModel =
        LabeledDropdownModel(
            DropdownContentModel(
                listOf("") + data.dateOptions,
                emptyList(),
                testTag = "${testTagPrefix}_date",
            ),
            getDate(date),
            data.dateField.showError,
            stringResource(R.string.c),
            stringResource(R.string.X),
        )
    // The second list is looked up by the currently held date. It falls back to an empty list when
    // timesByDate has no entry for that date, for example while the date is still blank.
    val timeDropdownModel =
        LabeledDropdownModel(
            DropdownContentModel(
                listOf("") + data.timeOptions,
                data.timesByDate[getDate(date)] ?: emptyList(),
                testTag = "${testTagPrefix}_time",
            ),
            getTime(time),
            data.timeField.showError,
            stringResource(R.string.c0),
            stringResource(R.string.Y),
        )

    // Unlike the other holders, the consent flag uses remember rather than rememberSaveable. It
    // starts as false each time this composable enters the composition.
    var setConsent = remember { mutableStateOf(false) }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(20.dp),
    ) {
        newHomesRequestATourTitle(testTagPrefix)

        // The cards receive actions.onRemoveDateClick as their addSection callback.
        NewHomesRequestATourCards(
            newHomesRequestATourDateSelectionDataList = data.cards,
            addSection = actions.onRemoveDateClick
        )

        // The date and time pickers are only offered while fewer than three dates are selected
        if (data.cards.size < 3) {
            // Both dropdowns get weight 1f, so they split the row width equally with a 16dp gap
            // between them.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Picking a date also clears the held time, because the time choices are keyed by
                // date.
                LabeledDropdown(Modifier.weight(1f), dateDropdownModel) { value ->
                    onDateChanged(actions, data, date, time, value)
                }
                LabeledDropdown(Modifier.weight(1f), timeDropdownModel) { value ->
                    onTimeChanged(actions, data, time, value)
                }
            }

            // The add button gets the current date and time strings and three callbacks. The first
            // two overwrite the local holders directly without calling actions. The third builds
            // the selection from the holders and sends it to actions.onAddDateClick.
            NewHomesRequestATourAddButton(
                getDate(date),
                getTime(time),
                { value -> onDateInput(date, value) },
                { value -> onTimeInput(time, value) },
                { value -> onDateSelectionConfirmed(actions, date, time, value) },
                testTagPrefix,
            )
        }

        // The heading and link appear only when the data asks for the phone link and the number is
        // non-empty.
        if (data.showPhoneLink && data.phoneNumber.isNotEmpty()) {
            RdcHeading5Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.V),
                color = text_primary,
            )

            // The link displays the number after Strings.formatPhoneNumber, but the click passes
            // the unformatted data.phoneNumber to the action.
            RdcBody2TextLink(
                modifier =
                    Modifier
                        .padding(top = 4.dp)
                        .clickable { onPhoneClicked(actions, data) },
                text = Strings.formatPhoneNumber(data.phoneNumber),
                color = text_primary,
            )
        }

        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = getName(selectedName),
            Modifier.fillMaxWidth(),
            onValueChange = { value -> onNameChanged(actions, data, isTouched, selectedName, value) },
            isError = data.nameField.showError,
            testTag = "${testTagPrefix}_name",
        )

        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = getEmail(selectedEmail),
            Modifier.fillMaxWidth(),
            onValueChange = { value -> onEmailChanged(actions, data, isTouched, selectedEmail, value) },
            isError = data.emailField.showError,
            testTag = "${testTagPrefix}_email",
        )

        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            value = getPhone(selectedPhone),
            Modifier.fillMaxWidth(),
            onValueChange = { value -> onPhoneChanged(actions, data, isTouched, selectedPhone, value) },
            isError = data.phoneField.showError,
            testTag = "${testTagPrefix}_phone",
        )

        // While the held message is empty, the field displays a default string built with
        // data.agentName, but the holder itself stays empty. Clearing the text therefore brings
        // the default back into view. The footer receives the raw held message, which can be
        // empty.
        LeadFormMessageTextInput(
            modifier =
                Modifier
                    .padding(top = 16.dp),
            Modifier
                .fillMaxWidth()
                .height(120.dp),
            value = getMessage(selectedMessage).ifEmpty { stringResource(R.string.t, data.agentName) },
            onValueChange = { value -> onMessageChanged(actions, data, selectedMessage, isTouched, value) },
            isError = data.messageField.showError,
            errorText = stringResource(R.string.m),
            testTag = "${testTagPrefix}_message",
        )

        // The footer receives the locally held values rather than the values in state.data. The
        // isTouched and consent values are read during this composition.
        NewHomesRequestATourLeadFormFooter(
            isTouched = getTouched(isTouched),
            state = state,
            actions = actions,
            nameValue = getName(selectedName),
            emailValue = getEmail(selectedEmail),
            phoneValue = getPhone(selectedPhone),
            messageValue = getMessage(selectedMessage),
            dateValue = getDate(date),
            timeValue = getTime(time),
            fullConsentText = fullConsentText,
            shortConsentText = shortConsentText,
            setConsent = getTcpaAccepted(setConsent),
            onSetConsent = { onTcpaChanged(setConsent, it) },
            testTagPrefix = testTagPrefix,
        )
    }
}


/**
 * Seeds the name from the incoming data's nameField value.
 */
private fun createNameState(data: NewHomesRequestATourLeadFormData): MutableState<String> = mutableStateOf(data.nameField.value)

private fun getName(state: MutableState<String>) = state.value

private fun setName(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun createEmailState(data: NewHomesRequestATourLeadFormData): MutableState<String> = mutableStateOf(data.emailField.value)

private fun getEmail(state: MutableState<String>) = state.value

private fun setEmail(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun createPhoneState(data: NewHomesRequestATourLeadFormData): MutableState<String> = mutableStateOf(data.phoneField.value)

private fun getPhone(state: MutableState<String>) = state.value

private fun setPhone(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun createMessageState(data: NewHomesRequestATourLeadFormData): MutableState<String> = mutableStateOf(data.messageField.value)

private fun getMessage(state: MutableState<String>) = state.value

private fun setMessage(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Seeds the date from data.dateValue, so a date that was already chosen shows up on first
 * composition.
 */
private fun createDateState(data: NewHomesRequestATourLeadFormData): MutableState<String> = mutableStateOf(data.dateValue)

private fun getDate(state: MutableState<String>) = state.value

private fun setDate(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * The time always starts blank. It is only filled by the time dropdown or by onTimeInput.
 */
private fun createTimeState(): MutableState<String> = mutableStateOf("")

private fun getTime(state: MutableState<String>) = state.value

private fun setTime(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Starts as true. None of the handlers shown ever set it back to false.
 */
private fun createTouchedState(): MutableState<Boolean> = mutableStateOf(true)

private fun getTouched(state: MutableState<Boolean>) = state.value

private fun setTouched(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun getTcpaAccepted(state: MutableState<Boolean>) = state.value

private fun setTcpaAccepted(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * The order here is fixed: mark the form touched, store the new name, then report a copy of data
 * whose nameField carries the stored name and false as its second argument. Because that copy is
 * built from the data captured at composition, other fields keep their composed values.
 */
private fun onNameChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    isTouched: MutableState<Boolean>,
    selectedName: MutableState<String>,
    value: String,
) {
    setTouched(isTouched, true)
    setName(selectedName, value)
    actions.onInputChanged(data.copy(nameField = LeadInputField(getName(selectedName), false)))
}

/**
 * Follows the same steps as onNameChanged, but for the email holder and emailField.
 */
private fun onEmailChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    isTouched: MutableState<Boolean>,
    email: MutableState<String>,
    value: String,
) {
    setTouched(isTouched, true)
    setEmail(email, value)
    actions.onInputChanged(
        data.copy(emailField = LeadInputField(getEmail(email), false)),
    )
}

/**
 * Follows the same steps as onNameChanged, but for the phone holder and phoneField.
 */
private fun onPhoneChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    isTouched: MutableState<Boolean>,
    selectedPhone: MutableState<String>,
    value: String,
) {
    setTouched(isTouched, true)
    setPhone(selectedPhone, value)
    actions.onInputChanged(
        data.copy(phoneField = LeadInputField(getPhone(selectedPhone), false)),
    )
}

/**
 * Reports the message before setting touched, unlike the other text handlers. The end state is the
 * same: the holder updated, the action called, and touched set to true.
 */
private fun onMessageChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    selectedMessage: MutableState<String>,
    isTouched: MutableState<Boolean>,
    value: String,
) {
    setMessage(selectedMessage, value)
    actions.onInputChanged(
        data.copy(messageField = LeadInputField(getMessage(selectedMessage), false)),
    )
    setTouched(isTouched, true)
}

/**
 * Writes the value straight into the date holder. It skips onInputChanged and does not clear the
 * time, unlike onDateChanged.
 */
private fun onDateInput(
    date: MutableState<String>,
    value: String,
) {
    setDate(date, value)
}

private fun onTimeInput(
    time: MutableState<String>,
    value: String,
) {
    setTime(time, value)
}

/**
 * The selection sent to onAddDateClick is built from the date and time holders as they are at
 * click time.
 */
private fun onDateSelectionConfirmed(
    actions: NewHomesRequestATourLeadFormActions,
    date: MutableState<String>,
    time: MutableState<String>,
    value: NewHomesRequestATourDateSelectionData,
) {
    actions.onAddDateClick(
        NewHomesRequestATourDateSelectionData(
            getDate(date),
            getTime(time)
        )
    )
}


/**
 * Called with the form's consent holder, despite the parameter name. It stores the new consent
 * flag in that holder.
 */
private fun onTcpaChanged(
    isTouched: MutableState<Boolean>,
    bool: Boolean,
) {
    setTcpaAccepted(isTouched, bool)
}

/**
 * Forwards the raw phone number from the composed data to the action.
 */
private fun onPhoneClicked(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
) {
    actions.onPhoneNumberClick(data.phoneNumber)
}

/**
 * A null value becomes blank. The time is reset because the times on offer depend on the date. For
 * example, if date A is chosen with a time set and the user then picks date B, the time becomes
 * blank, and the time list now comes from timesByDate for B. The reported dateField is built from
 * the date alone, leaving its other arguments at their defaults.
 */
private fun onDateChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    date: MutableState<String>,
    time: MutableState<String>,
    value: String?,
) {
    setDate(date, value ?: "")
    setTime(time, "")
    actions.onInputChanged(
        data.copy(
        dateField = LeadInputField(getDate(date))
    ))
}

/**
 * A null value becomes blank. The reported timeField is built from the stored time alone, and the
 * date holder is left unchanged.
 */
private fun onTimeChanged(
    actions: NewHomesRequestATourLeadFormActions,
    data: NewHomesRequestATourLeadFormData,
    time: MutableState<String>,
    value: String?,
){
    setTime(time, value ?: "")
    actions.onInputChanged(
        data.copy(
        timeField = LeadInputField(getTime(time))
    ))
}
