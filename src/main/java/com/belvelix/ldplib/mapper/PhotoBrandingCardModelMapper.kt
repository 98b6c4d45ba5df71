/*
 * Builds the photo branding card model for a listing detail, or returns null when the listing is
 * hidden. Agent and office entries are picked from the listing's branding list by type. When the
 * source id is "MRCA" or "EXPR", names and phones come from the first agent of the listing source
 * instead. Phones are reduced to digits and then formatted. The sellers attribution model passes
 * through takeIfRsp with a flag built from the property status.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.photobrandingcard.PhotoBrandingCardModel
import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.SellersTopAttributionModel
import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.takeIfRsp
import com.belvelix.ldplib.extensions.sellers.isJustTakenOffOrSold
import com.belvelix.ldplib.isAgentListing
import com.belvelix.ldplib.isBuilderListing
import com.belvelix.ldplib.isForSaleListing
import com.belvelix.ldplib.isHidden
import com.belvelix.ldplib.isOffMarketListing
import com.belvelix.ldplib.isPlanListing
import com.belvelix.ldplib.isPdp
import com.belvelix.ldplib.isPreviewListing
import com.belvelix.ldplib.isRecentListing
import com.belvelix.ldplib.isRecentlySold
import com.belvelix.ldplib.isRentalListing
import com.belvelix.ldplib.propertyStatusOf
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor_core.extensions.stripNonDigits
import com.obdato.designsystems.ui.utils.formatPhoneNumber

internal object PhotoBrandingCardModelMapper {

    fun toCardModel(
        listingDetail: GetListingDetailQuery.Home,
        sellersTopAttributionModel: SellersTopAttributionModel,
    ): PhotoBrandingCardModel? {

        // Hidden listings get no card at all, so the caller receives null instead of a model.
        if (listingDetail.isHidden) {
            return null
        }

        // find returns the first entry of that type, and null entries are skipped by the safe
        // call. A missing branding list yields null.
        val agentBranding = listingDetail.branding?.find { it?.type == BrandingType.Agent }
        val officeBranding = listingDetail.branding?.find { it?.type == BrandingType.Office }
        val source = listingDetail.source
        // Only the first source agent is used. An empty or missing agent list leaves every
        // source-agent field below null.
        val sourceAgent = source?.agents?.firstOrNull()
        val isBuilderListing = listingDetail.isBuilderListing

        val isMrca = listingDetail.source?.id == "MRCA"
        val isExpr = listingDetail.source?.id == "EXPR"

        val shouldShowEmbeddedLeadForm = listingDetail.isForSaleListing && !isBuilderListing

        // For either source id the name comes from the source agent, even when an agent branding
        // entry exists. For any other source it comes from that branding entry.
        val brandingName = when (isMrca || isExpr) {
            true -> {
                sourceAgent?.agent_name
            }

            false -> {
                agentBranding?.name
            }
        }

        // A phone is set only for these two source ids. For any other source it stays null, so the
        // card's phone is null.
        val brandingPhone = when (isMrca || isExpr) {
            true -> {
                sourceAgent?.agent_phone
            }

            false -> null
        }

        // The office phone is taken only for "EXPR", so "MRCA" sources still get null here.
        val officePhone = when {
            isExpr -> {
                sourceAgent?.office_phone
            }

            else -> {
                null
            }
        }

        // Only "EXPR" switches to the source agent's office_name. "MRCA" keeps the office branding
        // name.
        val brandingOfficeName = when (isExpr) {
            true -> {
                sourceAgent?.office_name
            }

            false -> officeBranding?.name
        }

        // True only when the status is just taken off or sold and the sellers model reports itself
        // applicable. The flag is handed to takeIfRsp below.
        val isTakenOffOrSoldSellerInvitation =
            listingDetail.propertyStatusOf().isJustTakenOffOrSold() && sellersTopAttributionModel.isApplicable

        // The agent slogan wins, and the office slogan is used when the agent branding is missing
        // or has no slogan.
        val slogan = agentBranding?.slogan ?: officeBranding?.slogan

        val aColor = officeBranding?.accent_color

        return listingDetail.let {
            // The listed-by flag is true for plan listings, or for for-sale listings that are
            // recent and are either previews or agent listings. rmn_listing_attribution becomes
            // false when absent.
            PhotoBrandingCardModel(
                agentName = brandingName,
                officeName = brandingOfficeName,
                slogan = slogan,
                accentColor = aColor,
                phone = brandingPhone?.stripNonDigits()?.let { formatPhoneNumber(it) },
                agentPhotoUrl = agentBranding?.photo,
                shouldListedByBeShown = (listingDetail.isPlanListing || (listingDetail.isForSaleListing && listingDetail.isRecentListing && (listingDetail.isPreviewListing || listingDetail.isAgentListing))),
                id = sourceAgent?.id,
                agentEmail = sourceAgent?.agent_email,
                type = sourceAgent?.type,
                officePhone = officePhone?.stripNonDigits()?.let { formatPhoneNumber(it) },
                isCrmls = isMrca,
                isExp = isExpr,
                rmnListingAttribution = it.rmn_listing_attribution ?: false,
                isPDP = it.isPdp(),
                isForSale = it.isForSaleListing,
                isOffmarket = it.isOffMarketListing,
                isRSP = it.isRecentlySold(),
                sellersTopAttributionModel = sellersTopAttributionModel.takeIfRsp(
                    isTakenOffOrSoldSellerInvitation
                ),
                isBuilder = isBuilderListing,
                lastSoldDate = it.last_sold_date
            )
        }
    }
}
