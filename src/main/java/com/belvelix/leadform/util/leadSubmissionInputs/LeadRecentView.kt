/*
 * Serializable record of one viewed resource, its optional sub-resource, view count and view
 * times; every field is nullable.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import java.io.Serializable

data class LeadRecentView(
    val resource_type: String?,
    val resource_id: String?,
    val sub_resource_type: String?,
    val sub_resource_id: String?,
    val views: Long?,
    val first_viewed: String?,
    val last_viewed: String?,
):  Serializable
