/*
 * Serializable pair of recent view and search lists, either possibly null.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import java.io.Serializable

data class UserDataHistory(
    val recent_views: List<LeadRecentView>?,
    val recent_searches: List<LeadRecentSearch>?,
):  Serializable
