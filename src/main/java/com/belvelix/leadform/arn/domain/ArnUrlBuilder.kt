/*
 * Builds referral and agent-discovery links from fixed base addresses and query values. The two
 * referral variants differ only in their cmp value. The deprecated buildUrl produces the v1 link.
 * Ids and place names are inserted into the string as given.
 */
package com.belvelix.leadform.arn.domain

import javax.inject.Inject

class ArnUrlBuilder @Inject constructor() {

    @Deprecated("")
    fun buildUrl(leadId: String): String {
        return buildV1Url(leadId)
    }

    fun buildV1Url(arnFollowUpId: String): String {
        return buildArnUrl(arnFollowUpId, VALUE_CMP_V1)
    }

    fun buildV2Url(arnFollowUpId: String): String {
        return buildArnUrl(arnFollowUpId, VALUE_CMP_V2)
    }

    /**
     * Both parts are required. For example, "Austin" and "TX" give the base URL followed by
     * "Austin_TX", and if either is null the bare base URL is returned.
     */
    fun buildDiscoverAgentUrl(city: String?, stateCode: String?): String {
        return if (city != null && stateCode != null)
            "$DISCOVER_AGENT_BASE_URL${city}_$stateCode"
        else
            DISCOVER_AGENT_BASE_URL
    }

    /**
     * A null id or cmp value would appear as the text "null", since string templates print null
     * that way.
     */
    private fun buildArnUrl(arnFollowUpId: String?, cmpValue: String?): String {
        return "$ARN_BASE_URL?lfuid=$arnFollowUpId&source=$VALUE_SOURCE&src=$VALUE_SRC&cmp=$cmpValue&utm_campaign=$VALUE_UTM_CAMPAIGN&adg=$VALUE_ADG"
    }

    companion object {
        private const val ARN_BASE_URL =
            "https://www.referral-partner.example/direct/"
        private const val DISCOVER_AGENT_BASE_URL = "https://www.listings-portal.example/realestateagents/"

        private const val VALUE_SOURCE = "rdc"
        private const val VALUE_SRC = "rdc-android"
        private const val VALUE_CMP_V1 = "arn_confirm_modal"
        private const val VALUE_CMP_V2 = "arn_confirm_modal2"
        private const val VALUE_UTM_CAMPAIGN = "realtor_confirm"
        private const val VALUE_ADG = "direct"
    }
}
