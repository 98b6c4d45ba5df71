/*
 * Bedroom filter choices, each with a string resource label and an Int minimum; ANY has a null
 * minimum while STUDIO has zero.
 */
package com.obdato.component.preferences_checkin.presentation.model

import androidx.annotation.StringRes
import com.obdato.component.preferences_checkin.R

enum class BedroomOption(
    @StringRes val labelResId: Int,
    val minValue: Int?
) {
    ANY(R.string.bedroom_option_any, null),
    STUDIO(R.string.bedroom_option_studio, 0),
    ONE_PLUS(R.string.bedroom_option_one_plus, 1),
    TWO_PLUS(R.string.bedroom_option_two_plus, 2),
    THREE_PLUS(R.string.bedroom_option_three_plus, 3),
    FOUR_PLUS(R.string.bedroom_option_four_plus, 4),
    FIVE_PLUS(R.string.bedroom_option_five_plus, 5);

    companion object {
        /** Returns the option whose minimum matches [value], or [ANY] if none does. */
        fun fromMinValue(value: Int?): BedroomOption {
            // Because matching is exact, 0 yields STUDIO, null yields ANY, and an unlisted count
            // such as 7 also yields ANY.
            return entries.firstOrNull { it.minValue == value } ?: ANY
        }
    }
}
