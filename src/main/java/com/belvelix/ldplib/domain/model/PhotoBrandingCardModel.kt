/*
 * Builds the photo branding card for a listing from its query result, or returns null when
 * branding is hidden. The factory picks agent and office entries from the branding list by type
 * and takes the first source agent. It then derives display flags from the listing predicates.
 * hasContent tells whether the card has any visible text or photo.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.hasBuilderInfo
import com.belvelix.ldplib.isBuilderListing
import com.belvelix.ldplib.isBuilderPlan
import com.belvelix.ldplib.isBuilderSpec
import com.belvelix.ldplib.isForSale
import com.belvelix.ldplib.isListedByHidden
import com.belvelix.ldplib.isPdpCandidate
import com.belvelix.ldplib.isPdpListing
import com.belvelix.ldplib.isPhotoBrandingHidden
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor_core.extensions.sanitized
import com.obdato.designsystems.ui.utils.formatPhoneNumber

data class PhotoBrandingCardModel(
    val agentName: String?,
    val officeName: String?,
    val slogan: String?,
    val accentColor: String?,
    val phone: String?,
    val agentPhotoUrl: String?,
    val shouldListedByBeShown: Boolean,
    private val id: String?,
    val agentEmail: String?,
    private val type: String?,
    val isCrmls: Boolean,
    val rmnListingAttribution: Boolean,
    val isPDP: Boolean,
    val isForSale: Boolean,
    val isBuilder: Boolean
) {
    companion object {
        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home): PhotoBrandingCardModel? {
            // Hidden branding yields no model at all, so callers must handle null.
            if (isPhotoBrandingHidden(listingDetail)) return null
            // Only the first entry of each branding type is used, and null entries never match the
            // type check.
            val brandingAgent = listingDetail.branding?.firstOrNull { it?.type == BrandingType.Agent }
            val brandingOffice = listingDetail.branding?.firstOrNull { it?.type == BrandingType.Office }
            val agent = listingDetail.source?.agents?.firstOrNull()
            val listedByHidden = isListedByHidden(listingDetail)
            val isCrmls = listingDetail.source?.id == "MRCA"
            val shouldListedByBeShown = isForSale(listingDetail) && !listedByHidden
            // The agent's phone and name come from the source agent only for CRMLS listings.
            val phone = if (isCrmls && agent != null) {
                agent.agent_phone
            } else {
                null
            }
            // CRMLS listings take the name from the source agent and others take it from the agent
            // branding entry, with no fallback between the two.
            val agentName = if (isCrmls) agent?.agent_name else brandingAgent?.name
            val officeName = brandingOffice?.name
            // The agent slogan wins, and the office slogan is used only when the agent one is
            // null.
            val slogan = (brandingAgent?.slogan ?: brandingOffice?.slogan)
            val accentColor = brandingOffice?.accent_color
            val formattedPhone = phone?.sanitized()?.formatPhoneNumber()
            val agentPhotoUrl = brandingAgent?.photo
            val agentId = agent?.id
            val agentEmail = agent?.agent_email
            val agentType = agent?.type
            val rmnListingAttribution = listingDetail.rmn_listing_attribution ?: false
            val isPDP = isPdpListing(listingDetail) || isPdpCandidate(listingDetail)
            val isForSale = isForSale(listingDetail)
            // Because && binds tighter than ||, any builder listing counts regardless of sale
            // status. Otherwise the listing must be for sale, have builder info, and be a plan or
            // a spec.
            val isBuilder = isBuilderListing(listingDetail) || isForSale(listingDetail) && hasBuilderInfo(listingDetail) &&
                    (isBuilderPlan(listingDetail) || isBuilderSpec(listingDetail))

            return PhotoBrandingCardModel(
                agentName, officeName, slogan, accentColor,
                formattedPhone, agentPhotoUrl, shouldListedByBeShown, agentId, agentEmail,
                agentType, isCrmls, rmnListingAttribution, isPDP, isForSale, isBuilder
            )
        }
    }

    /**
     * The phone can be non-null only for CRMLS listings with an agent, so non-CRMLS cards depend
     * on the other fields.
     */
    fun hasContent(): Boolean =
        agentName != null || officeName != null || agentPhotoUrl != null || phone != null || slogan != null
}
