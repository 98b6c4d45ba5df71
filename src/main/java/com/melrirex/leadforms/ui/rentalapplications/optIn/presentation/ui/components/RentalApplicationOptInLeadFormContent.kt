/*
 * Renders the rental application opt-in lead form: logo, intro text, name, email and phone inputs,
 * a send button and a privacy notice. The three field texts and a boolean loading flag live in
 * saveable Compose state local to this composable, while error flags come from the passed-in state
 * and are cleared through actions.onInputUpdate. Each field edit clears that field's error, resets
 * the flag to true and stores the text. Submit sets the flag to false before handing the current
 * texts to actions.onSubmitClick.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormActions
import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.LeadInputErrorData
import com.melrirex.leadforms.ui.rentalapplications.shared.domain.model.RentalApplicationLeadFormValuesModel
import com.melrirex.leadforms.ui.rentalapplications.shared.presentation.ui.RentalApplicationLeadFormUiState
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.PrivacyNoticeText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.images.ImageRealtorRentalBeastLogo

@Composable
fun RentalApplicationsOptInLeadFormContent(
    actions: RentalApplicationOptInLeadFormActions,
    state: RentalApplicationLeadFormUiState<*>,
    testTagPrefix: String = "",
) {
    // state.data must be a RentalApplicationOptInLeadFormData, or this cast throws
    // ClassCastException.
    val data = state.data as RentalApplicationOptInLeadFormData

    // Field values are kept across configuration changes.
    val nameTextState = rememberSaveable { createNameState(data) }
    // Like the name state, these initializers read data.leadFormValues only when first created or
    // restored, so later changes in data do not overwrite what the user has typed.
    val emailTextState = rememberSaveable { createEmailState(data) }
    val phoneTextState = rememberSaveable { createPhoneState(data) }

    // Starts true. Submit sets it to false and any field edit sets it back to true. Its negation
    // is passed to the button as isLoading.
    val shouldLoadState = rememberSaveable { createBooleanState() }

    // Resolved here because stringResource is composable and cannot be called from inside the
    // onClick lambda below.
    val tcpaClickString = stringResource(R.string.lead_form_tcpa_link_text)

    // safeDrawingPadding keeps the form clear of system bars, cutouts and the keyboard.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align overrides the column's Alignment.Start for the logo only.
        ImageRealtorRentalBeastLogo(
            modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp)
                .testTag("${testTagPrefix}_top_image"),
        )

        RdcBody1Text(
            text = stringResource(id = R.string.rental_applications_opt_in_top_text),
            testTag = "${testTagPrefix}_top_text",
        )

        // Edits go through onNameChanged, which clears only the name error; the red state comes
        // from data.leadInputErrorData.name.
        LeadFormNameTextInput(
            Modifier.padding(top = 24.dp),
            readNameText(nameTextState),
            Modifier.fillMaxWidth(),
            onInputChange = {
                onNameChanged(
                    actions = actions,
                    data = data,
                    shouldLoadState = shouldLoadState,
                    nameTextState = nameTextState,
                    newTextField = it,
                )
            },
            isError = data.leadInputErrorData.name,
            testTag = "${testTagPrefix}_name",
        )

        // Same pattern as the name field, keyed to the email error flag.
        LeadFormEmailTextInput(
            Modifier.padding(top = 16.dp),
            readEmailText(emailTextState),
            Modifier.fillMaxWidth(),
            onInputChange = {
                onEmailChanged(
                    actions = actions,
                    data = data,
                    shouldLoadState = shouldLoadState,
                    emailTextState = emailTextState,
                    newTextField = it,
                )
            },
            showError = data.leadInputErrorData.email,
            testTag = "${testTagPrefix}_email",
        )

        // The phone field is the last input, with ImeAction.Next on its keyboard action.
        LeadFormPhoneTextInput(
            Modifier.padding(top = 16.dp, bottom = 20.dp),
            readPhoneText(phoneTextState),
            Modifier.fillMaxWidth(),
            imeAction = ImeAction.Next,
            onInputChange = {
                onPhoneChanged(
                    actions = actions,
                    data = data,
                    shouldLoadState = shouldLoadState,
                    phoneTextState = phoneTextState,
                    newTextField = it,
                )
            },
            isError = data.leadInputErrorData.phone,
            testTag = "${testTagPrefix}_phone",
        )

        // isLoadingEnabled is true only while the UI state is Loading. isLoading follows the local
        // flag: after a tap the flag is false, so isLoading is true, and the next edit to any
        // field sets it back to false.
        FilledLoadingButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            text = stringResource(id = R.string.lead_form_send_button),
            onClick = {
                onSubmitClicked(
                    actions = actions,
                    shouldLoadState = shouldLoadState,
                    firstNameTextState = nameTextState,
                    phoneNumberTextState = phoneTextState,
                    emailTextState = emailTextState,
                )
            },
            isLoadingEnabled = (state is RentalApplicationLeadFormUiState.Loading<*>),
            isLoading = !readLoadingState(shouldLoadState),
            testTag = "${testTagPrefix}_send_button",
        )

        // Passes the link text resolved above so actions.onPrivacyNoticeClick receives the
        // localized string.
        PrivacyNoticeText(
            modifier = Modifier.padding(bottom = 20.dp),
            onClick = {
                onTcpaClicked(
                    actions = actions,
                    tcpaClickableString = tcpaClickString,
                )
            },
            testTag = "${testTagPrefix}_tcpa",
        )
    }
}

/**
 * This and the next two builders seed each field from the matching leadFormValues entry, wrapped
 * in MutableState so rememberSaveable can save it.
 */
private fun createNameState(
    data: RentalApplicationOptInLeadFormData,
): MutableState<String> {
    return mutableStateOf(data.leadFormValues.name)
}

private fun createEmailState(
    data: RentalApplicationOptInLeadFormData,
): MutableState<String> {
    return mutableStateOf(data.leadFormValues.email)
}

private fun createPhoneState(
    data: RentalApplicationOptInLeadFormData,
): MutableState<String> {
    return mutableStateOf(data.leadFormValues.phone)
}

/**
 * Starting at true means isLoading starts false before any submit.
 */
private fun createBooleanState(): MutableState<Boolean> {
    return mutableStateOf(
        true,
    )
}

/**
 * Readers and writers just get or set the MutableState value; reading inside composition
 * subscribes the caller to recomposition.
 */
private fun readNameText(state: MutableState<String>): String = state.value

private fun readEmailText(state: MutableState<String>): String = state.value

private fun readPhoneText(state: MutableState<String>): String = state.value

private fun readLoadingState(state: MutableState<Boolean>): Boolean = state.value

private fun writeNameText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun writeEmailText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun writePhoneText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Every call in this file passes shouldLoadState, not an error flag.
 */
private fun writeErrorFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Sends a copy of the current error data with only name cleared, so email and phone errors stay as
 * they are. data is the snapshot from the last composition, so the copy is based on the flags
 * shown at that time.
 */
private fun onNameChanged(
    actions: RentalApplicationOptInLeadFormActions,
    data: RentalApplicationOptInLeadFormData,
    shouldLoadState: MutableState<Boolean>,
    nameTextState: MutableState<String>,
    newTextField: String,
) {
    actions.onInputUpdate(
        data.leadInputErrorData.copy(
            name = false,
        ),
    )
    writeErrorFlag(shouldLoadState, true)
    writeNameText(nameTextState, newTextField)
}

/**
 * Same three steps as onNameChanged, clearing only the email flag.
 */
private fun onEmailChanged(
    actions: RentalApplicationOptInLeadFormActions,
    data: RentalApplicationOptInLeadFormData,
    shouldLoadState: MutableState<Boolean>,
    emailTextState: MutableState<String>,
    newTextField: String,
) {
    actions.onInputUpdate(
        data.leadInputErrorData.copy(
            email = false,
        ),
    )
    writeErrorFlag(shouldLoadState, true)
    writeEmailText(emailTextState, newTextField)
}

/**
 * Same three steps, clearing only the phone flag.
 */
private fun onPhoneChanged(
    actions: RentalApplicationOptInLeadFormActions,
    data: RentalApplicationOptInLeadFormData,
    shouldLoadState: MutableState<Boolean>,
    phoneTextState: MutableState<String>,
    newTextField: String,
) {
    actions.onInputUpdate(
        data.leadInputErrorData.copy(
            phone = false,
        ),
    )
    writeErrorFlag(shouldLoadState, true)
    writePhoneText(phoneTextState, newTextField)
}

/**
 * The flag is cleared before the callback, so isLoading is already true when the submit handler
 * runs. The values model takes the texts as they are at tap time.
 */
private fun onSubmitClicked(
    actions: RentalApplicationOptInLeadFormActions,
    shouldLoadState: MutableState<Boolean>,
    firstNameTextState: MutableState<String>,
    phoneNumberTextState: MutableState<String>,
    emailTextState: MutableState<String>,
) {
    writeErrorFlag(shouldLoadState, false)
    actions.onSubmitClick(
        RentalApplicationLeadFormValuesModel(
            name = readNameText(firstNameTextState),
            phone = readPhoneText(phoneNumberTextState),
            email = readEmailText(emailTextState),
        ),
    )
}

/**
 * Forwards the link text unchanged to the actions callback.
 */
private fun onTcpaClicked(
    actions: RentalApplicationOptInLeadFormActions,
    tcpaClickableString: String,
) {
    actions.onPrivacyNoticeClick(
        tcpaClickableString,
    )
}
