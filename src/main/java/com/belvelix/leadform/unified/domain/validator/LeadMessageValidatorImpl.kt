package com.belvelix.leadform.unified.domain.validator

import javax.inject.Inject

/**
 * Default implementation of [LeadMessageValidator].
 */
class LeadMessageValidatorImpl @Inject constructor() : LeadMessageValidator {

    /**
     * Validates required message values used in lead forms.
     */
    override fun isValid(message: String): Boolean = message.trim().isNotEmpty()
}
