package com.belvelix.ldplib.models.cdp

import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource

/**
 * Same shape as CdpInitialData; items are untyped, so readers must check each element's type.
 */
data class LdpHomeAvailableData(
    val items: ArrayList<Any>,
    val currentPosition: Int,
    val ldpLaunchSource: LdpLaunchSource,
    val ldpLaunchData: LdpLaunchData
)
