package com.belvelix.network.graphql.mapping

import com.belvelix.graphql.mapping.feedSourceIds
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType

object PropertyCellDetailExtensions {

    /**
     * Gives "" when there is no source, no agents, or the first agent has no name.
     */
    private fun PropertyCellDetail.getAgentName(): String =
        source?.agents?.firstOrNull()?.agent_name.orEmpty()
    
    /**
     * The match is case-sensitive, so "pms" does not count.
     */
    fun PropertyCellDetail.isPmsFeed(): Boolean = source?.feed_type == "PMS"
    
    /**
     * Returns the display contact name for a property listing:
     * the landlord name from listing details when [useDetails] is true,
     * otherwise the management office name.
     */
    fun PropertyCellDetail.getDisplayContactName(useDetails: Boolean = false, defaultOfficeName: String = ""): String {
        // When useDetails is true, defaultOfficeName is ignored and the fallback is "Landlord".
        return if (useDetails) {
            getLandlordName()
        } else {
            getManagementOfficeName(defaultOfficeName)
        }
    }
    
    /**
     * Extracts the landlord full name from listing details, or "Landlord" if it is missing.
     */
    private fun PropertyCellDetail.getLandlordName(): String {
        val landlordNameKey = "Landlord Full Name:"
        
        // Only the first "Listing Information" detail is searched, and in it the first line that
        // starts with the key. For example, "Landlord Full Name:  abc " gives "abc", and a key
        // with no value gives "", not "Landlord".
        return details
            ?.find { it?.category == "Listing Information" }
            ?.text
            ?.find { it?.startsWith(landlordNameKey) == true }
            ?.let { line ->
                line.extractValueAfter(landlordNameKey)
            }
            ?: "Landlord"
    }
    
    /**
     * Extracts the trimmed value after a given key from a string.
     */
    private fun String.extractValueAfter(key: String): String {
        return substringAfter(key).trim()
    }
    
    /**
     * Returns the brokerage name for a listing.
     * Prioritizes advertiser office name, then agent name, then default value.
     *
     * @param defaultName The default value to return if neither office name nor agent name are available
     * @return The brokerage name or default value
     */
    fun PropertyCellDetail.getBrokerageName(defaultName: String = "Brokerage"): String {
        // Empty strings fall through as well as missing ones, so no office and no agent name gives
        // defaultName.
        return getAdvertiserOfficeName().ifEmpty { getAgentName() }.ifEmpty { defaultName }
    }
    
    /**
     * Get the advertiser office name for display
     */
    fun PropertyCellDetail.getAdvertiserOfficeName(): String {
        val agentName = getAgentName()
        
        // The name match is exact and case-sensitive. If the matched advertiser has no office
        // name, the first advertiser's office is used.
        return advertisers
            ?.firstOrNull { agentName.isNotEmpty() && agentName == it?.name}
            ?.office?.name 
            ?: advertisers?.firstOrNull()?.office?.name 
            ?: ""
    }

    /**
     * Get the property manager name.
     * Prioritizes the office name of the advertiser matching the first agent,
     * then the first advertiser office name.
     */
    fun PropertyCellDetail.getPropertyManagerName(): String {
        var result = getFirstAdvertiserOfficeName()

        val agent = source?.agents?.firstOrNull()
        if (agent != null) {
            // Try to find advertiser matching agent for better office name
            val matchingAdvertiser = advertisers?.find {
                // This match ignores case, unlike getAdvertiserOfficeName.
                it?.name?.equals(agent.agent_name, ignoreCase = true) == true
            }
            val officeName = matchingAdvertiser?.office?.name
            // A matched office name replaces the first one even when it is "", and the default
            // then applies.
            if (officeName != null) {
                result = officeName
            }

        }

        return result.ifEmpty{"Property management company"}
    }

    /**
     * Get the first advertiser office name, if not available return an empty string ""
     */
    fun PropertyCellDetail.getFirstAdvertiserOfficeName(): String {
        return advertisers?.firstOrNull()?.office?.name ?: ""
    }

    /**
     * Retrieve the management advertiser's office name from the advertisers array
     * @param defaultValue - Optional string for a default value in case the management
     * office name is not available
     */
    fun PropertyCellDetail.getManagementOfficeName(defaultValue:String = ""):String {
        // If the first "management" advertiser has no office name, defaultValue is returned.
        return advertisers?.find { (it?.type == "management") }?.office?.name ?: defaultValue
    }

    fun PropertyCellDetail.getSourceName(): String {
        return source?.name ?: ""
    }

    /**
     * Check if the listing's source id is AVAL
     */
    fun PropertyCellDetail.isAvalFeed(): Boolean {
        // AVAL is matched case-sensitively, while isZillowSource ignores case.
        return this.source?.id?.equals("AVAL") == true
    }

    fun PropertyCellDetail.isZillowSource(): Boolean {
        return this.source?.id?.equals("ZILL", ignoreCase = true) == true
    }
    
    /**
     * Check if the property source is a featured ILS
     */
    fun PropertyCellDetail.isIlsFeatured(): Boolean {
        // A missing source id is treated as UNKNOWN.
        val sourceType = this.source?.id?.let { InternetListingServiceType.toILSType(it) } ?: InternetListingServiceType.UNKNOWN
        return InternetListingServiceType.xIsIlsFeatured(sourceType)
    }
    
    /**
     * Check if the property source is MLS
     */
    fun PropertyCellDetail.isMlsSource(): Boolean {
        return this.source?.type == "mls"
    }
    
    /**
     * Check if this property has premium lead status based on lead attributes and products
     */
    fun PropertyCellDetail.isPremiumLead(): Boolean =
        lead_attributes?.is_premium_ldp == true || run {
            // A true is_premium_ldp wins on its own, and the product check applies only to PMS
            // feeds.
            if (!isPmsFeed()) return@run false
            products?.products?.any { product ->
                product == "rentals_cost_per_lead_hybrid" || product == "rentals_cost_per_subscription"
            } == true
        }

    fun PropertyCellDetail.isLandlordVerified(): Boolean {
        // Each text line is compared whole, so the line must equal "Landlord Verified: Yes"
        // exactly.
        return details?.any { detail ->
            detail?.category == "Listing Information" &&
                detail.text?.contains("Landlord Verified: Yes") == true
        } == true
    }

    /**
     * Check if the source id is one we don't recognize
     */
    fun PropertyCellDetail.isUnknownFeedSource(): Boolean {
        // A missing source id counts as known and returns false.
        return this.source?.id?.let {
            !feedSourceIds.contains(it)
        } ?: false
    }
}
