/*
 * The RMN experience is either idle or displaying content, which carries the experience and two
 * display flags.
 */
package com.belvelix.ldplib.gallery.models

import com.obdato.functional.agent.domain.model.RMNExperience

sealed class RmnExperienceState {

    data object Idle : RmnExperienceState()

    data class DisplayingContent(
        val isRmnFlagEnabled: Boolean,
        val rmnExperience: RMNExperience,
        val showRmnHoverButton: Boolean
    ) : RmnExperienceState()
}
