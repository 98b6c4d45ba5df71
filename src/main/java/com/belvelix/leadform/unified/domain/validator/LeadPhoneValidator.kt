package com.belvelix.leadform.unified.domain.validator

/**
 * Validates lead phone numbers used throughout the lead workflow.
 */
interface LeadPhoneValidator {

    /**
     * Checks whether the provided phone number is valid.
     *
     * @param phone Raw phone number provided by the user.
     * @return True if the phone number is valid, otherwise false.
     */
    fun isValid(phone: String): Boolean
}
