package com.belvelix.ldplib.models.cdp

import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource

/**
 * Holds the listings to page through, a position, and the launch source and data passed along
 * with them.
 */
data class CdpInitialData(
    val items: ArrayList<PropertyIndex>,
    val currentPosition: Int,
    val ldpLaunchSource: LdpLaunchSource,
    val ldpLaunchData: LdpLaunchData
)
