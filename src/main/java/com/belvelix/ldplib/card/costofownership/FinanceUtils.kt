/*
 * Builds the URL for the card's link. It appends fixed query parameters plus the property,
 * listing, member, visitor and web-view session identifiers to a base URL. A null base URL yields
 * an empty string.
 */
package com.belvelix.ldplib.card.costofownership

import com.belvelix.ldplib.domain.model.CostOfOwnershipCardModel
import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.realtor_core.network.tracking.enums.Action

object FinanceUtils {

    @JvmStatic
    fun buildTrackingUrl(
        baseUrl: String?,
        costOfOwnershipCardModel: CostOfOwnershipCardModel,
        webViewSessionId: String?
    ): String {
        if (baseUrl != null) {
            val analytics = LegacyAnalytics.get()
            // Falls back to an empty visitor id when LegacyAnalytics is unavailable, the global is
            // absent, or its value is null.
            val visitorId = analytics?.getGlobals()
                ?.get(Action.Globals.TRACKING_VISITOR_ID)?.toString() ?: ""

            var url = baseUrl
            // The query marker is always added, so baseUrl is expected to carry no query string of
            // its own.
            url += "?"
            url += "from=mobile"
            url += "&utm_medium=android"
            url += "&utm_source=coreapp"
            url += "&utm_content=dpaCTA"
            url += "&utm_campaign=integrated"
            // A null id still emits its key with an empty value, for example "&property_id="
            // followed directly by "&listing_id=".
            url += "&property_id=" + (costOfOwnershipCardModel
                .propertyIndex.propertyId ?: "")
            url += "&listing_id=" + (costOfOwnershipCardModel
                .propertyIndex.listingId ?: "");
            url += "&member_id=" + (costOfOwnershipCardModel
                .memberId ?: "")
            url += "&visitor_id=$visitorId";
            url += "&webViewSessionId=" + (webViewSessionId
                ?: "")
            return url
        }
        return ""
    }
}
