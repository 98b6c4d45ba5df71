/*
 * Models the Srp call-to-action state as idle, content pairing a button with its property, or a
 * comment step.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

sealed class SrpCtaButtonUIState {
    data object Idle : SrpCtaButtonUIState()
    data class DisplayingContent(
        val ctaButton: SrpCtaButtons,
        val showCTA: Boolean = false,
        val propertyDetail: RealtyEntity
    ) : SrpCtaButtonUIState()

    /**
     * The intent is nullable, so this state can be emitted without one.
     */
    data class DisplayComment(val intent: Intent?) : SrpCtaButtonUIState()
}
