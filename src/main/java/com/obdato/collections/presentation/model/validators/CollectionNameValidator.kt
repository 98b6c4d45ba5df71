/*
 * Rejects a collection name that is empty or only whitespace; any other string passes.
 */
package com.obdato.collections.presentation.model.validators

import com.obdato.collections.presentation.model.CollectionFormFieldValidationError

internal class CollectionNameValidator : CollectionFormFieldValidator {

    override fun validate(value: String): CollectionFormFieldValidationError? {
        // So "  " fails, while " a " passes untrimmed.
        return if (value.isBlank()) CollectionFormFieldValidationError.CollectionNameError
        else null
    }
}
