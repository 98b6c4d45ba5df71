/*
 * Validates an EditText's text against optional length bounds and an extra predicate. When either
 * check fails, it sets the view's error message from a string resource.
 */
package com.belvelix.leadform.dialog

import android.widget.EditText

import androidx.annotation.StringRes

import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.ui.utils.isInRangeOrUnbounded
import com.obdato.designsystems.ui.utils.getTextString

/**
 * Checks if the length of this input, optionally counting digits only,
 * lies within the optional [min] and [max] bounds.
 */
private fun EditText.xHasValidCharacterTotal(
    min: Int? = null,
    max: Int? = null,
    digitsOnly: Boolean = false
): Boolean {
    val text = getTextString()
    // With digitsOnly set, only the digits count toward the length, so a phone number typed with
    // separators is measured by its digits alone.
    val cleanedText = if (digitsOnly) Strings.digitsOnly(text) else text
    return cleanedText.length.isInRangeOrUnbounded(min, max)
}

internal fun EditText.xValidateInput(
    minLength: Int? = null,
    maxLength: Int? = null,
    isNumberOnly: Boolean = false,
    @StringRes errorResourceId: Int,
    validator: (String) -> Boolean = { true }
): Boolean {
    // The validator always receives the full raw text, even when isNumberOnly restricts the length
    // check to digits.
    val isError = !xHasValidCharacterTotal(minLength, maxLength, isNumberOnly) || !validator(getTextString())

    if (isError) {
        // The error is only ever set here; a passing input leaves any error already on the view in
        // place.
        error = context.getString(errorResourceId)
    }
    return !isError
}
