/*
 * Lists validation errors for collection form fields, each carrying a message string resource.
 */
package com.obdato.collections.presentation.model

import com.obdato.collections.R

sealed class CollectionFormFieldValidationError(open val messageResId: Int) {
    data object CollectionNameError : CollectionFormFieldValidationError(
        messageResId = R.string.P
    )
}
