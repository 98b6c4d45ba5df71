/*
 * Models a form field's changing state (value, error, enabled) and copies its fixed settings out
 * of a CollectionFieldParams into plain properties. The one field, CollectionName, starts empty,
 * enabled and without an error, limits input to 25 characters, and turns typed text into a
 * FieldUpdate event that carries it as the name.
 */
package com.obdato.collections.presentation.model

import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent
import com.obdato.collections.presentation.model.validators.CollectionNameValidator

sealed class CollectionFieldUiObject(
    open val value: String,
    open val error: CollectionFormFieldValidationError?,
    open val isEnabled: Boolean,
    params: CollectionFieldParams
) {
    val hint = params.hint
    val label = params.label
    val maxLength = params.maxLength
    val updateEvent = params.updateEvent
    val validator = params.validator

    /**
     * Every instance, data-class copies included, builds a fresh CollectionFieldParams and a new
     * CollectionNameValidator.
     */
    data class CollectionName(
        override val value: String = "",
        override val error: CollectionFormFieldValidationError? = null,
        override val isEnabled: Boolean = true
    ) : CollectionFieldUiObject(
        value,
        error,
        isEnabled,
        params = CollectionFieldParams(
            hint = R.string.r,
            label = R.string.s,
            maxLength = 25,
            updateEvent = { CollectionCreationBottomSheetEvent.FieldUpdate(name = it) },
            validator = CollectionNameValidator()
        )
    )
}
