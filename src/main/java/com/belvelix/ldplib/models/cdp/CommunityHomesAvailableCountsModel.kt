/*
 * Pair of optional home counts, split into move-in-ready and ready-to-build.
 */
package com.belvelix.ldplib.models.cdp

data class CommunityHomesAvailableCountsModel(
    val moveInReady: Int?,
    val readyToBuild: Int?
)
