/*
 * Holds one community's homes-available data, with spec and plan homes kept in separate lists;
 * every field may be null.
 */
package com.obdato.functional.cdp.model

data class CommunityHomesAvailableUiModel(
    val propertyId: String?,
    val primaryPhoto: String?,
    val specHomesAvailable: List<HomeAvailableUiModel>?,
    val planHomesAvailable: List<HomeAvailableUiModel>?,
    val communityName: String?,
    val communityId: String?,
)
