/*
 * Validates an email and then a password, folding the two separate validators into one combined
 * result that reports at most one failure.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.domain.model.EmailAndPasswordResult
import com.obdato.functional.authentication.domain.model.EmailValidationResult
import com.obdato.functional.authentication.domain.model.PasswordValidationResult
import com.obdato.functional.authentication.domain.usecase.ValidateEmailAndPasswordUseCase
import com.obdato.functional.authentication.domain.usecase.ValidateEmailUseCase
import com.obdato.functional.authentication.domain.usecase.ValidatePasswordUseCase
import javax.inject.Inject

internal class ValidateEmailAndPasswordUseCaseImpl @Inject constructor(
  private val validateEmailUseCase: ValidateEmailUseCase,
  private val validatePasswordUseCase: ValidatePasswordUseCase
) : ValidateEmailAndPasswordUseCase {

  override operator fun invoke(email: String, password: String): EmailAndPasswordResult {
    // The email is checked first, and a failing email skips the password validator entirely, so an
    // empty email with an empty password yields InvalidEmail(EmptyEmail).
    return when (val emailValidation = validateEmailUseCase(email)) {
      EmailValidationResult.Valid -> {
        // Any non-Valid password result is wrapped unchanged, so callers can still tell
        // EmptyPassword apart from TooShort.
        when (val passwordValidation = validatePasswordUseCase(password)) {
          PasswordValidationResult.Valid -> EmailAndPasswordResult.Valid
          else -> EmailAndPasswordResult.InvalidPassword(passwordValidation)
        }
      }

      else -> EmailAndPasswordResult.InvalidEmail(emailValidation)
    }
  }
}
