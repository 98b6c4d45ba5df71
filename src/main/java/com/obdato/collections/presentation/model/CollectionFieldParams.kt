/*
 * Holds a form field's fixed settings: hint and label resource ids, a character limit, a
 * text-to-event function and a validator.
 */
package com.obdato.collections.presentation.model

import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent
import com.obdato.collections.presentation.model.validators.CollectionFormFieldValidator

data class CollectionFieldParams(
    val hint: Int,
    val label: Int,
    val maxLength: Int,
    val updateEvent: (String) -> CollectionCreationBottomSheetEvent,
    val validator: CollectionFormFieldValidator
)
