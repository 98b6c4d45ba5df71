/*
 * Outcome of validating lead form input: either every field is valid, or the failing field with a
 * string resource id for its error message.
 */
package com.belvelix.leadform.requesttour

import androidx.annotation.StringRes

sealed class InputValidationState {
    object AllFieldsValid : InputValidationState()
    data class NameError(@StringRes val errorId: Int) : InputValidationState()
    data class PhoneError(@StringRes val errorId: Int): InputValidationState()
    data class EmailError(@StringRes val errorId: Int): InputValidationState()
}
