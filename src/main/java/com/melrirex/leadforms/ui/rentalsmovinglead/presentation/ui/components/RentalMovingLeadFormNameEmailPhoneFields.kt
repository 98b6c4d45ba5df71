/*
 * Renders the first name, last name, email and phone inputs one after another into the caller's
 * layout, with each input's error state read from model.data.leadInputErrorData. Each input has a
 * remembered change handler that passes the new text to the caller's callback, clears only that
 * input's error flag through model.actions.onInputUpdate, and then re-enables the submit button.
 * Test tags are built from model.testTagBase plus a per-field suffix.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalsmovinglead.presentation.ui.components.model.RentalMovingLeadFormNameEmailPhoneFieldsModel
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput

@Composable
fun RentalMovingLeadFormNameEmailPhoneFields(
    model: RentalMovingLeadFormNameEmailPhoneFieldsModel,
    onNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    setSubmitButtonEnabled: (Boolean) -> Unit
) {
    // The handler is rebuilt whenever the callback, the model or the submit setter changes. Keying
    // on model means the captured leadInputErrorData is the current one, so the copy below does
    // not bring back earlier flag values for the other fields.
    val firstNameChange =
        remember(onNameChange, model, setSubmitButtonEnabled) {
            { it: String ->
                onNameChange(it)
                // copy changes only firstName and keeps the other flags. For example, if firstName
                // and email are both true, typing a name sends firstName=false and email=true.
                model.actions.onInputUpdate(model.data.leadInputErrorData.copy(firstName = false))
                // Any edit re-enables submit, even while other fields still show errors.
                setSubmitButtonEnabled(true)
            }
        }
    // With a testTagBase of "form", this input's tag is "form_firstName".
    LeadFormNameTextInput(
        modifier = Modifier.padding(top = 16.dp),
        textFieldModifier = Modifier.fillMaxWidth(),
        value = model.name,
        onInputChange = firstNameChange,
        isError = model.data.leadInputErrorData.firstName,
        placeholder = stringResource(R.string.first_name_placeholder),
        errorText = stringResource(R.string.first_name_error),
        testTag = "${model.testTagBase}_firstName",
    )

    val lastNameChange = remember(onLastNameChange, model, setSubmitButtonEnabled) {
        { it: String ->
            onLastNameChange(it)
            model.actions.onInputUpdate(model.data.leadInputErrorData.copy(lastName = false))
            setSubmitButtonEnabled(true)
        }
    }
    LeadFormNameTextInput(
        modifier = Modifier.padding(top = 16.dp),
        textFieldModifier = Modifier.fillMaxWidth(),
        value = model.lastName,
        onInputChange = lastNameChange,
        isError = model.data.leadInputErrorData.lastName,
        placeholder = stringResource(R.string.last_name_placeholder),
        errorText = stringResource(R.string.last_name_error),
        testTag = "${model.testTagBase}_lastName",
    )

    val emailChange = remember(model, onEmailChange, setSubmitButtonEnabled) {
        { it: String ->
            onEmailChange(it)
            model.actions.onInputUpdate(model.data.leadInputErrorData.copy(email = false))
            setSubmitButtonEnabled(true)
        }
    }
    // The email input takes showError instead of isError, and no placeholder or error text is
    // passed here.
    LeadFormEmailTextInput(
        modifier = Modifier.padding(top = 16.dp),
        inputModifier = Modifier.fillMaxWidth(),
        value = model.email,
        onInputChange = emailChange,
        showError = model.data.leadInputErrorData.email,
        testTag = "${model.testTagBase}_email",
    )

    val phoneChange = remember(model, onPhoneChange, setSubmitButtonEnabled) {
        { it: String ->
            onPhoneChange(it)
            model.actions.onInputUpdate(model.data.leadInputErrorData.copy(phone = false))
            setSubmitButtonEnabled(true)
        }
    }
    LeadFormPhoneTextInput(
        modifier = Modifier.padding(top = 16.dp),
        inputModifier = Modifier.fillMaxWidth(),
        value = model.phone,
        onInputChange = phoneChange,
        isError = model.data.leadInputErrorData.phone,
        testTag = "${model.testTagBase}_phone",
    )
}
