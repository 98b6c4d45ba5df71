/*
 * Accepts a phone value only when it is not blank and Strings.digitsOnly returns a string of
 * exactly ten characters.
 */
package com.belvelix.leadform.unified.domain.validator

import com.belvelix.realtor_core.utils.Strings
import javax.inject.Inject

/**
 * Default implementation of [LeadPhoneValidator].
 */
class LeadPhoneValidatorImpl @Inject constructor() : LeadPhoneValidator {

    override fun isValid(phone: String): Boolean {

        // Both conditions are computed before allFalse runs, and either one being true rejects the
        // value.
        return allFalse(
            phone.isBlank(),
            hasInvalidPhoneNumberLength(phone)
        )
    }

    // Validation Helpers
    private fun hasInvalidPhoneNumberLength(phone: String): Boolean {
        // A result of 9 or 11 characters fails; only a length of exactly 10 passes.
        return Strings.digitsOnly(phone).length != PHONE_NUMBER_REQUIRED_DIGITS
    }

    /**
     * Returns true only when all supplied conditions are false.
     */
    private fun allFalse(vararg conditions: Boolean): Boolean = !conditions.any { condition -> condition }

    companion object {
        private const val PHONE_NUMBER_REQUIRED_DIGITS = 10
    }
}
