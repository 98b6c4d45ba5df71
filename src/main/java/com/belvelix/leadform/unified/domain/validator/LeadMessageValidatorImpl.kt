package com.belvelix.leadform.unified.domain.validator

/**
 * Default implementation of [LeadMessageValidator].
 */
class LeadMessageValidatorImpl : LeadMessageValidator {

    /**
     * Validates required message values used in lead forms.
     */
    override fun isValid(message: String): Boolean = message.trim().isNotEmpty()
}
