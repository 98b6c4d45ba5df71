package com.belvelix.leadform.unified.domain.validator

/**
 * Validates full names used in lead forms.
 */
interface LeadFullNameValidator {

    /**
     * Checks whether the provided full name is valid.
     *
     * @param fullName Raw full name value provided by the user.
     * @return True if the full name is valid, otherwise false.
     */
    fun isValid(fullName: String): Boolean
}
