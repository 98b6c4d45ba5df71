/*
 * Carries one impression's component and page names, optional module and property IDs, and home
 * counts.
 */
package com.obdato.functional.cdp.analytics.model

data class CommunityHomesAvailableImpressionTrackingData(
    val componentName: String,
    val pageType: String,
    val dynamicModules: String?,
    val propertyId: String?,
    val specHomesCount: Int,
    val planHomesCount: Int
)
