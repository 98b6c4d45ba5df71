package com.belvelix.ldplib.models.cdp

import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource

/**
 * Same shape as CdpInitialData.
 */
data class LdpHomeAvailableData(
    val items: ArrayList<PropertyIndex>,
    val currentPosition: Int,
    val ldpLaunchSource: LdpLaunchSource,
    val ldpLaunchData: LdpLaunchData
)
