/*
 * Holds the selected tours section, as an index plus two flags, and string resource ids for the
 * two section labels, defaulting to this module's strings.
 */
package com.obdato.tours.presentation.model.states

import com.obdato.tours.R

data class SectionNavigationState(
    val selectedSectionIndex: Int,
    val upcomingSectionLabelStringRes: Int = R.string.upcoming_section_label,
    val pastSectionLabelStringRes: Int = R.string.past_section_label,
    val isUpcomingSectionSelected: Boolean,
    val isPastSectionSelected: Boolean
)
