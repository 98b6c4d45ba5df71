/*
 * Maps a tour partner type string to that partner's description, call-to-action text and logo
 * resources.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorroro.new_homes.R

enum class NewHomesSelfGuidedTourPartnerInfo(
    @StringRes val descriptionResId: Int,
    @StringRes val ctaResId: Int,
    @DrawableRes val logoResId: Int
) {
    UTOUR(R.string.self_guided_tour_utour_description, R.string.self_guided_tour_utour_cta, R.drawable.ic_utour_logo),
    NTERNOW(R.string.self_guided_tour_nternow_description, R.string.self_guided_tour_nternow_cta, R.drawable.ic_nternow_logo);

    companion object {
        /**
         * The match ignores case. Unknown or empty types fall back to UTOUR: "NterNow" gives
         * NTERNOW, and "other" gives UTOUR.
         */
        fun fromType(type: String): NewHomesSelfGuidedTourPartnerInfo = when (type.lowercase()) {
            "utourhomes" -> UTOUR
            "nternow" -> NTERNOW
            else -> UTOUR
        }
    }
}
