package com.belvelix.leadform.unified.domain.helper

import android.util.Patterns
import com.belvelix.leadform.unified.domain.validator.LeadEmailValidator
import com.belvelix.leadform.unified.domain.validator.LeadFullNameValidator
import com.belvelix.leadform.unified.domain.validator.LeadMessageValidator
import com.belvelix.leadform.unified.domain.validator.LeadPhoneValidator
import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormValidationResult
import javax.inject.Inject

/**
 * Provides validation logic for all supported lead form fields.
 */
class LeadFormValidationHelper @Inject constructor(
    private val emailValidator: LeadEmailValidator,
    private val phoneValidator: LeadPhoneValidator,
    private val messageValidator: LeadMessageValidator,
    private val fullNameValidator: LeadFullNameValidator
) {

    /**
     * Validates the email field.
     *
     * @param email User-provided email value.
     * @return A successful validation result when the email passes all checks,
     * or a failed result containing the validation error message.
     */
    fun validateEmail(
        email: String
    ): LeadFormValidationResult {
        // The trimmed value is used for every check, so leading or trailing spaces never fail an
        // otherwise valid address.
        val trimmedEmail = email.trim()
        val basicEmailStructureValid = Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()

        // All three checks must pass: non-empty, matching the platform email pattern, and accepted
        // by the injected validator, which runs only when the first two succeed.
        val isValid = when {
            trimmedEmail.isEmpty() -> false
            !basicEmailStructureValid -> false
            else -> emailValidator.isValid(trimmedEmail)
        }

        // Every failure maps to the same message, so callers cannot tell which check rejected the
        // value; a passing result always carries a null message.
        return when (isValid) {
            false -> LeadFormValidationResult(
                isValid = false,
                errorMessage = ERROR_EMAIL_INVALID
            )
            true -> LeadFormValidationResult(isValid = true, errorMessage = null)
        }
    }

    /**
     * Validates the phone field.
     *
     * @param phone User-provided phone value.
     * @return A successful validation result when the phone passes all checks,
     * or a failed result containing the validation error message.
     */
    fun validatePhone(
        phone: String
    ): LeadFormValidationResult {
        val trimmedPhone = phone.trim()
        // An empty value after trimming fails here without calling the validator, which only ever
        // receives trimmed, non-empty input.
        val isValid = when {
            trimmedPhone.isEmpty() -> false
            else -> phoneValidator.isValid(trimmedPhone)
        }

        return when (isValid) {
            false -> LeadFormValidationResult(
                isValid = false,
                errorMessage = ERROR_PHONE_INVALID
            )
            true -> LeadFormValidationResult(isValid = true, errorMessage = null)
        }
    }

    /**
     * Validates the message field.
     *
     * @param message User-provided message value.
     * @return A successful validation result when the message passes all checks,
     * or a failed result containing the validation error message.
     */
    fun validateMessage(
        message: String
    ): LeadFormValidationResult {
        val trimmedMessage = message.trim()
        val isValid = when {
            trimmedMessage.isEmpty() -> false
            else -> messageValidator.isValid(trimmedMessage)
        }

        return when (isValid) {
            false -> LeadFormValidationResult(
                isValid = false,
                errorMessage = ERROR_MESSAGE_INVALID
            )
            true -> LeadFormValidationResult(isValid = true, errorMessage = null)
        }
    }

    /**
     * Validates the full name field.
     *
     * @param fullName User-provided full name value.
     * @return A successful validation result when the full name passes all checks,
     * or a failed result containing the validation error message.
     */
    fun validateFullName(
        fullName: String
    ): LeadFormValidationResult {
        val trimmedFullName = fullName.trim()
        val isValid = when {
            trimmedFullName.isEmpty() -> false
            else -> fullNameValidator.isValid(trimmedFullName)
        }

        return when (isValid) {
            false -> LeadFormValidationResult(
                isValid = false,
                errorMessage = ERROR_FULL_NAME_INVALID
            )
            true -> LeadFormValidationResult(isValid = true, errorMessage = null)
        }
    }

    /**
     * Each constant is the errorMessage of a failed result for its field; the text is returned
     * as-is, so editing it changes what callers receive.
     */
    companion object {
        const val ERROR_EMAIL_INVALID = "Error: Please enter a valid email address"
        const val ERROR_PHONE_INVALID = "Error: Please enter a valid phone number"
        const val ERROR_MESSAGE_INVALID = "Error: Please enter a message"
        const val ERROR_FULL_NAME_INVALID = "Error: Please enter your first and last name"
    }
}
