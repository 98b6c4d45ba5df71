/*
 * Toolbar events: Initialize carries the property index, status and info together in one event,
 * while ClearIntent carries no data.
 */
package com.obdato.functional.agent.presentation.model.events

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * Sealed, so every subtype is known at compile time and a when over it can be exhaustive.
 */
sealed class LdpToolbarEvents {
    data class Initialize(
        val propertyIndex: PropertyIndex,
        val propertyStatus: PropertyStatus,
        val propertyInfo: RmnPropertyInfo,
    ) : LdpToolbarEvents()

    data object ClearIntent : LdpToolbarEvents()
}
