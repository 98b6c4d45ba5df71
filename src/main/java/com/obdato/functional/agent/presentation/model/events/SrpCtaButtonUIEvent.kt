/*
 * Events for the SRP CTA button: Initialize with a RealtyEntity, then commands to show a comment
 * or to show or hide the CTA.
 */
package com.obdato.functional.agent.presentation.model.events

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

sealed class SrpCtaButtonUIEvent {
    data class Initialize(
        val propertyDetail: RealtyEntity
    ) : SrpCtaButtonUIEvent()

    data object ShowComment : SrpCtaButtonUIEvent()

    data object ShowCTA : SrpCtaButtonUIEvent()

    data object HideCTA : SrpCtaButtonUIEvent()
}
