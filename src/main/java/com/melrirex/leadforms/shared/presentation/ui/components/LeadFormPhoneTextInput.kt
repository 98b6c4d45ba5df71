/*
 * Phone number field for lead forms that wraps the shared labeled text input with a phone
 * keyboard, phone-number display formatting and a fixed error message. The caller owns the text:
 * it passes the current value in and receives edits through onInputChange, so the field holds no
 * state of its own.
 */
package com.melrirex.leadforms.shared.presentation.ui.components

import android.text.TextUtils
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormInputColors
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.helpers.PhoneNumberTransformation
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.obdato.functional.leadforms.R

@Composable
fun PhoneTextInput(
    modifier: Modifier = Modifier,
    value: String = "",
    fieldModifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Done,
    onInputChange: (String) -> Unit,
    isError: Boolean = false,
    supportingText: String = ""
) {
    // isError alone picks the state: when true, the phone error string is shown with its icon, and
    // otherwise the Success state is used.
    val state = if (isError) {
        TextInputLabeledState.Error(
            text = stringResource(R.string.phone_number_error),
            showErrorIcon = true
        )
    } else {
        TextInputLabeledState.Success
    }

    // isInputValid passes only text of at most ten characters, all digits. For example,
    // "5551234567" passes, while an eleventh digit or a "-" fails. Display formatting comes from
    // PhoneNumberTransformation.
    TextInputLabeled(
        modifier = modifier,
        textModifier = fieldModifier,
        text = value,
        helperText = stringResource(R.string.phone_number),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = imeAction
        ),
        textStyle = body1TextStyle().copy(color = text_primary),
        colors = LeadFormInputColors(),
        visualTransformation = PhoneNumberTransformation(),
        label = stringResource(R.string.phone_number),
        state = state,
        isInputValid = { it.length <= 10 && TextUtils.isDigitsOnly(it) },
        onInputChange = onInputChange
    )
}
