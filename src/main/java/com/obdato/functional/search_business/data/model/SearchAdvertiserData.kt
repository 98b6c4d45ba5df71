/*
 * Describes an advertiser by fulfillment id, name, type, and office or builder name, all optional.
 */
package com.obdato.functional.search_business.data.model

data class SearchAdvertiserData(
    val fulfillmentId: String?,
    val name: String?,
    val type: SearchAdvertiserTypeData?,
    val officeName: String?,
    val builderName: String?
)
