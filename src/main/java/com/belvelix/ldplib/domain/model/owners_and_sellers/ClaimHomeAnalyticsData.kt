/*
 * Groups the nullable link name, page name and listing status used for claim-home analytics.
 */
package com.belvelix.ldplib.domain.model.owners_and_sellers

import com.belvelix.realtor_core.network.tracking.enums.PageName

data class ClaimHomeAnalyticsData(
    val linkName: String?,
    val pageName: PageName?,
    val ldpPropertyStatus: String?,
)
