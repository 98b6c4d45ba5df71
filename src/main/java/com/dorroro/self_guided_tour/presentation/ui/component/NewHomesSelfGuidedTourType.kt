/*
 * Lists the tour options a section can offer, tying a title string, a description string and an
 * icon drawable resource id to each option.
 */
package com.dorroro.self_guided_tour.presentation.ui.component

import com.dorroro.new_homes.R

internal enum class NewHomesSelfGuidedTourType(
    val titleResId: Int,
    val descriptionResId: Int,
    val iconResId: Int,
) {
    /**
     * Declaration order makes values() return the builder tour before the self-guided one, which
     * sets the card order wherever that list is passed in.
     */
    TOUR_WITH_BUILDER(
        titleResId = R.string.new_homes_tour_with_builder_title,
        descriptionResId = R.string.new_homes_tour_with_builder_description,
        iconResId = R.drawable.ic_tour_with_builder,
    ),
    SELF_GUIDED(
        titleResId = R.string.new_homes_self_guided_tour_title,
        descriptionResId = R.string.new_homes_self_guided_tour_description,
        iconResId = R.drawable.ic_self_guided_tour,
    )
}
