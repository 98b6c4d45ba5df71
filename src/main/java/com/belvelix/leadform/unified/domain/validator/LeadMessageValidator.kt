package com.belvelix.leadform.unified.domain.validator

/**
 * Validates message values used in lead forms.
 */
interface LeadMessageValidator {

    /**
     * Checks whether the provided message is valid.
     *
     * @param message Raw message value provided by the user.
     * @return True if the message is valid, otherwise false.
     */
    fun isValid(message: String): Boolean
}
