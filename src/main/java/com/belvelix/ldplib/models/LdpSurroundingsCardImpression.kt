/*
 * Bundles a tracking action with its dynamic-elements string.
 */
package com.belvelix.ldplib.models

import com.belvelix.realtor_core.network.tracking.enums.Action

data class LdpSurroundingsCardImpression(
    val action: Action,
    val dynamicElements: String
)
