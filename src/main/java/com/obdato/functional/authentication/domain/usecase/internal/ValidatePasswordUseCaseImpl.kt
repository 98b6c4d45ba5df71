/*
 * Classifies a password as empty, too short or valid by its length alone, with no character-class
 * rules.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.obdato.functional.authentication.domain.model.PasswordValidationResult
import com.obdato.functional.authentication.domain.usecase.ValidatePasswordUseCase
import javax.inject.Inject

internal class ValidatePasswordUseCaseImpl @Inject constructor() : ValidatePasswordUseCase {

  override operator fun invoke(password: String): PasswordValidationResult {
    return when {
      password.isEmpty() -> PasswordValidationResult.EmptyPassword
      // Six characters is the minimum: "abcde" is TooShort and "abcdef" passes, and spaces count,
      // so six spaces are Valid.
      password.length < 6 -> PasswordValidationResult.TooShort
      else -> PasswordValidationResult.Valid
    }
  }
}
