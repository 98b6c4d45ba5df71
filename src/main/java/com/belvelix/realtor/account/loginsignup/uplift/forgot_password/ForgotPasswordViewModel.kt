/*
 * Asks the repository to send a password reset request and exposes the outcome as immutable UI
 * state through LiveData. initiatePasswordReset turns loading on, runs the request on the IO
 * scheduler, and on the main thread maps the response to one of three results: an inline not-found
 * message, an error dialog event, or a success dialog event with an analytics event. Both
 * callbacks clear loading. The view must call dialogShown and errorMessageShown after it consumes
 * an event, or the same one-shot state will be shown again.
 */
package com.belvelix.realtor.account.loginsignup.uplift.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.type.PasswordRequestType
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.repositories.account.IPasswordResetRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ForgotPasswordViewModel(
  private val passwordResetRepository: IPasswordResetRepository
) : ViewModel() {

  private val tag = ForgotPasswordViewModel::class.java.simpleName

  private val _uiState = MutableLiveData(ForgotPasswordUiState())

  internal val uiState: LiveData<ForgotPasswordUiState> = _uiState


  /**
   * Returns true only when the first GraphQL error has a "data" map whose "message" exactly
   * matches the account-not-found text, with case counted. Any other error, or no error at all,
   * gives false.
   */
  private fun checkForAccountDoesNotExistsError(
    response: Response<InitiatePasswordRequestMutation.Data>
  ): Boolean {
    if (response.hasErrors()) {
      val error = response.errors()[0] as Error
      val errorData = error.customAttributes()

      if (errorData.containsKey("data")) {
        val data = errorData["data"] as Map<*, *>
        val message = data["message"] as String?

        message?.run {
          if (equals(
              "Unable to generate password link. User/Account Does not exists",
              ignoreCase = false
            )
          ) {
            return true
          }
        }
      }
    }

    return false
  }

  private fun setLoading(loading: Boolean) {
    // Every state change copies the current value so the other fields are kept. Because the
    // initial state is non-null, the copy never produces null.
    _uiState.value = _uiState.value?.copy(
      isLoading = loading
    )
  }

  private fun showPasswordResetErrorDialog() {
    _uiState.value = _uiState.value?.copy(
      dialogEvent = ForgotPasswordUiState.DialogEvent.Error
    )
  }

  private fun showPasswordResetSuccessDialog() {
    _uiState.value = _uiState.value?.copy(
      dialogEvent = ForgotPasswordUiState.DialogEvent.Success
    )
  }

  /**
   * Clears the dialog event once the view has shown it, so observing the same state again does not
   * reopen the dialog.
   */
  fun dialogShown() {
    _uiState.value = _uiState.value?.copy(
      dialogEvent = null
    )
  }

  fun errorMessageShown() {
    _uiState.value = _uiState.value?.copy(
      message = null
    )
  }

  fun initiatePasswordReset(email: String) {
    setLoading(true)

    passwordResetRepository.requestPasswordReset(
      email,
      "password_context",
      PasswordRequestType.RESET_PWD
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // A response with errors and a response with no initiate_password_request payload both
        // count as failure. Only a failure goes on to the not-found check.
        if (it.errors().isNotEmpty() ||
          it?.data()?.initiate_password_request() == null
        ) {
          if (checkForAccountDoesNotExistsError(it)) {
            // message holds a string resource id, not text.
            _uiState.value = _uiState.value?.copy(
              message = R.string.email_address_not_found
            )
          } else {
            showPasswordResetErrorDialog()
          }
        } else {
          showPasswordResetSuccessDialog()
          // Analytics is sent only on success, after the success dialog event is set.
          AnalyticEventBuilder()
            .setAction(Action.FORGOT_PASSWORD)
            .setSourceLocation("registration_screen")
            .setClickAction(RESET_USER_CREDENTIAL)
            .send()
        }
        //Hide Progress dialog
        setLoading(false)
      }, {
        // Transport or stream failures are logged and always shown as the generic error dialog,
        // never as the not-found message.
        RealtorLog.e(tag, "Reset password failure", it)

        showPasswordResetErrorDialog()

        //Hide Progress dialog
        setLoading(false)
      })
  }

  companion object {
    private const val RESET_USER_CREDENTIAL = "resetPassword"
  }
}
