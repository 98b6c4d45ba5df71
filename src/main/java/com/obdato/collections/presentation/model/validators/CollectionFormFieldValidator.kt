/*
 * Contract for checking one form field's text; a null result means the value passed.
 */
package com.obdato.collections.presentation.model.validators

import com.obdato.collections.presentation.model.CollectionFormFieldValidationError

interface CollectionFormFieldValidator {
    fun validate(value: String): CollectionFormFieldValidationError?
}
