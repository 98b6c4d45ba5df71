/*
 * Builds a tracking string for new-homes "might also like" results. The form type comes from the
 * listing's builder product type. Each result then gives at most one id, chosen by its new-home
 * kind, and the ids are joined with colons after a result count. Any Exception is logged and
 * becomes an empty string.
 */
package com.belvelix.leadform.helper

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MightAlsoLikeTrackingMapper @Inject constructor() {

    fun mapDynamicElementsTrackingByMightAlsoLikeResultItemsForNewHomes(
        listingDetailModel: LeadSubmissionModel,
        results: List<MightAlsoLikeListingModel>,
    ): String {
        return try {
            // Empty results give "" rather than a string ending in mal_0 with no ids.
            if (results.isEmpty()) return ""

            val builderType = listingDetailModel.builderProductType
            // Only an exact "ar" selects audience_reach; null or any other value gives
            // lead_distribution_modal.
            val formType = if (builderType == "ar") "audience_reach" else "lead_distribution_modal"

            // The order of checks decides the id: an item flagged as both a plan-spec home and a
            // plan reports its listingId. Items with no usable id are dropped, but the count uses
            // results.size. For example, three results with one lacking an id give
            // "audience_reach:mal_3:id1:id2".
            val listingIdsMapped = results.map { item ->
                when {
                    // For plan spec homes (listing details), use listingId
                    item.leadSubmissionModel.isNewPlanSpecHome ->
                        item.leadSubmissionModel.listingId ?: ""
                    // For plans (without specs), use planId
                    item.leadSubmissionModel.isNewPlan ->
                        item.leadSubmissionModel.planId ?: ""
                    // For communities, use communityId
                    item.leadSubmissionModel.communityId?.isNotEmpty() == true ->
                        item.leadSubmissionModel.communityId ?: ""
                    // Fallback
                    else -> ""
                }
            }.filter { it.isNotEmpty() }

            val listingIdsString = listingIdsMapped.joinToString(":")
            "$formType:mal_${results.size}:$listingIdsString"
        } catch (e: Exception) {
            // Log the exception with relevant information for debugging
            LogInstrumentation.e("MightAlsoLikeTracking", "Error mapping dynamic elements", e)
            // Return empty string on failure
            ""
        }
    }
}
