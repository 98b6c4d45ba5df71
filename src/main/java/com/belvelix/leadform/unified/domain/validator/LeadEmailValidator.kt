package com.belvelix.leadform.unified.domain.validator

/**
 * Validates lead email addresses used throughout the lead workflow.
 */
interface LeadEmailValidator {

    /**
     * Checks whether the provided email is a valid lead email address.
     *
     * @param email Raw email value provided by the user.
     * @return True if the email address is valid, otherwise false.
     */
    fun isValid(email: String): Boolean
}
