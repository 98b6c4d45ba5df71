/*
 * Screen state for the forgot-password flow: a loading flag, an optional field-error string
 * resource, and an optional one-shot dialog event.
 */
package com.belvelix.realtor.account.loginsignup.uplift.forgot_password

import androidx.annotation.StringRes

data class ForgotPasswordUiState(
    val isLoading: Boolean = false,
    @StringRes val editTextErrorMessageResource: Int? = null,
    val dialogEvent: DialogEvent? = null
) {
    sealed class DialogEvent {
        object Success : DialogEvent()
        object Error : DialogEvent()
    }
}
