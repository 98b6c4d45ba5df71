/*
 * Bathroom filter choices, each pairing a string resource label with a Float minimum bathroom
 * count; ANY has no minimum and carries null.
 */
package com.obdato.component.preferences_checkin.presentation.model

import androidx.annotation.StringRes
import com.obdato.component.preferences_checkin.R

enum class BathroomOption(
    @StringRes val labelResId: Int,
    val minValue: Float?
) {
    ANY(R.string.bathroom_option_any, null),
    ONE_PLUS(R.string.bathroom_option_one_plus, 1f),
    TWO_PLUS(R.string.bathroom_option_two_plus, 2f),
    THREE_PLUS(R.string.bathroom_option_three_plus, 3f),
    FOUR_PLUS(R.string.bathroom_option_four_plus, 4f),
    FIVE_PLUS(R.string.bathroom_option_five_plus, 5f);

    companion object {
        /** Returns the option whose minimum matches [value], or [ANY] if none does. */
        fun fromMinValue(value: Float?): BathroomOption {
            // Matching uses exact equality, so null gives ANY and an unlisted value such as 2.5f
            // also falls back to ANY.
            return entries.firstOrNull { it.minValue == value } ?: ANY
        }
    }
}
