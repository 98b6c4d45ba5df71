package com.belvelix.realtor.account.loginsignup.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.account.loginsignup.uplift.forgot_password.ForgotPasswordUiState
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.type.PasswordRequestType
import com.belvelix.repositories.account.IPasswordResetRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sends the reset-password email. Dialogs and the inline error are one-shot: the fragment reports
 * each one shown, so a replayed state does not show it again.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val passwordResetRepository: IPasswordResetRepository,
) : ViewModel() {

    private val _uiState = MutableLiveData(ForgotPasswordUiState())
    internal val uiState: LiveData<ForgotPasswordUiState> = _uiState

    private fun update(transform: (ForgotPasswordUiState) -> ForgotPasswordUiState) {
        _uiState.value = transform(_uiState.value ?: ForgotPasswordUiState())
    }

    fun dialogShown() = update { it.copy(dialogEvent = null) }

    fun errorMessageShown() = update { it.copy(editTextErrorMessageResource = null) }

    /**
     * A response with errors or without a request status is a failure; an unknown account shows
     * an inline message instead of the error dialog.
     */
    fun initiatePasswordReset(email: String) {
        update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val response = passwordResetRepository
                .initiatePasswordRequest(email, PASSWORD_CONTEXT, PasswordRequestType.reset_pwd)
                .getOrNull()
            update { state ->
                when {
                    response != null && !response.hasErrors() &&
                        response.data?.initiate_password_request != null ->
                        state.copy(isLoading = false, dialogEvent = ForgotPasswordUiState.DialogEvent.Success)

                    response?.errors.orEmpty().any { it.message.contains(ACCOUNT_NOT_FOUND) } ->
                        state.copy(isLoading = false, editTextErrorMessageResource = R.string.email_address_not_found)

                    else -> state.copy(isLoading = false, dialogEvent = ForgotPasswordUiState.DialogEvent.Error)
                }
            }
        }
    }

    private companion object {
        const val PASSWORD_CONTEXT = "password_context"
        const val ACCOUNT_NOT_FOUND = "User/Account Does not exists"
    }
}
