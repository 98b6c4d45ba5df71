/*
 * Classifies an email as empty, malformed or valid, testing blankness before format so that
 * whitespace-only input reports EmptyEmail.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import android.util.Patterns
import com.obdato.functional.authentication.domain.model.EmailValidationResult
import com.obdato.functional.authentication.domain.usecase.ValidateEmailUseCase
import javax.inject.Inject

internal class ValidateEmailUseCaseImpl @Inject constructor() : ValidateEmailUseCase {

  override operator fun invoke(email: String): EmailValidationResult {
    return when {
      email.isBlank() -> EmailValidationResult.EmptyEmail
      // matches() requires the whole string to fit Android's email pattern, not just a substring
      // of it.
      !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> EmailValidationResult.InvalidFormat
      else -> EmailValidationResult.Valid
    }
  }
}
