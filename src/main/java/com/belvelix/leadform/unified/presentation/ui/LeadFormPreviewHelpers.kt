/*
 * Builds a LeadFormValidationHelper for previews from new instances of the email, phone, message
 * and full-name validator implementations.
 */
package com.belvelix.leadform.unified.presentation.ui

import com.belvelix.leadform.unified.domain.helper.LeadFormValidationHelper
import com.belvelix.leadform.unified.domain.validator.LeadEmailValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadFullNameValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadMessageValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadPhoneValidatorImpl

/**
 * Preview helpers for LeadForm components
 */
internal object LeadFormPreviewHelpers {
    
    /**
     * Each call returns a new helper with its own validators. The phone field preview wraps the
     * call in remember so it runs only once.
     */
    fun createValidationHelper(): LeadFormValidationHelper {
        return LeadFormValidationHelper(
            emailValidator = LeadEmailValidatorImpl(),
            phoneValidator = LeadPhoneValidatorImpl(),
            messageValidator = LeadMessageValidatorImpl(),
            fullNameValidator = LeadFullNameValidatorImpl()
        )
    }
}
