/*
 * Builds one immutable snapshot of the office-hours card from a single listing-detail query
 * result. fromListingDetail reads the query's Home object once, copies address parts and flags
 * that come from extension functions, and passes the choice of office hours to findOfficeHours.
 * Nothing is shared between calls, so each call returns a fresh model. The hand-written equals,
 * hashCode and toString cover all sixteen constructor properties, so two cards built from the same
 * data compare equal and hash the same.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.getCommunityAddress
import com.belvelix.ldplib.isCommunity
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBdx
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.ldplib.propertyIndex
import com.belvelix.ldplib.propertyStatus
import com.belvelix.ldplib.model.CommunityAddress
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * All properties are read-only and set only through the constructor. A nullable value stays null
 * when the query lacks that part; no default is put in its place.
 */
class OfficeHoursCardModel(
    val officeHours: String?,
    val subDivisionName: String?,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isCommunity: Boolean,
    val propertyStatus: PropertyStatus?,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val addressLine: String?,
    val propertyIndex: PropertyIndex?,
    val communityAddress: CommunityAddress?
) {
    companion object {

        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home): OfficeHoursCardModel {
            // The location is read once, so the five address values below share one chain of null
            // checks. When location or its address is null, city, stateCode, postalCode and
            // addressLine all become null.
            val location = listingDetail.location

            return OfficeHoursCardModel(
                officeHours = findOfficeHours(listingDetail),
                subDivisionName = listingDetail.community?.description?.name ?: listingDetail.description?.name,
                isNewPlanOrSpecHomeNonBDX = listingDetail.isNewPlanOrSpecHomeNonBdx(),
                isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct(),
                isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled(),
                isNewPlan = listingDetail.isNewPlan(),
                isNewPlanSpecHome = listingDetail.isNewPlanSpecHome(),
                isCommunity = listingDetail.isCommunity(),
                propertyStatus = listingDetail.propertyStatus(),
                city = location?.address?.city,
                stateCode = location?.address?.state_code,
                postalCode = location?.address?.postal_code,
                neighborhood = location?.neighborhoods?.firstOrNull()?.name,
                addressLine = location?.address?.line,
                propertyIndex = listingDetail.propertyIndex(),
                communityAddress = listingDetail.getCommunityAddress()
            )
        }

        /**
         * Reads only the first entry of each of four advertiser lists and returns the first hours
         * found, in a fixed order. A null or empty list makes that source null, so the check moves
         * on to the next source.
         */
        fun findOfficeHours(listing: GetListingDetailQuery.Home): String? {
            val listingAdvertisersOffice =
                listing.consumer_advertisers?.firstOrNull()
            val communityAdvertisersOffice =
                listing.community?.advertisers?.firstOrNull()?.office
            val communityConsumerAdvertisersOffice =
                listing.community?.consumer_advertisers?.firstOrNull()
            val communityListingAdvertisersOffice =
                listing.community_advertisers?.firstOrNull()?.community_advertisers_office

            // The checks run in this order: listing consumer advertiser, community advertiser
            // office, community listing advertiser office, then community consumer advertiser.
            // This differs from the order the values are declared above. For example, if the
            // listing consumer advertiser has null hours and the community advertiser office has
            // hours, the community office's hours are returned as text.
            return when {
                listingAdvertisersOffice?.hours != null -> listingAdvertisersOffice.hours
                // These two sources have their hours turned into text with toString. The first
                // source's hours are returned as they are.
                communityAdvertisersOffice?.hours != null -> communityAdvertisersOffice.hours?.toString()
                communityListingAdvertisersOffice?.hours != null -> communityListingAdvertisersOffice.hours?.toString()
                // This last branch is taken whenever the advertiser exists, even if its hours are
                // null. In that case it returns null, the same result as the else branch.
                communityConsumerAdvertisersOffice != null -> communityConsumerAdvertisersOffice.hours
                else -> null
            }
        }
    }

    /**
     * Value equality over every property, compared one at a time. The first difference returns
     * false, and the order of the checks does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfficeHoursCardModel) return false

        if (officeHours != other.officeHours) return false
        if (subDivisionName != other.subDivisionName) return false
        if (isNewPlanOrSpecHomeNonBDX != other.isNewPlanOrSpecHomeNonBDX) return false
        if (isNotBuilderPurchasedProduct != other.isNotBuilderPurchasedProduct) return false
        if (isFlipTheMarketEnabled != other.isFlipTheMarketEnabled) return false
        if (isNewPlan != other.isNewPlan) return false
        if (isNewPlanSpecHome != other.isNewPlanSpecHome) return false
        if (isCommunity != other.isCommunity) return false
        if (propertyStatus != other.propertyStatus) return false
        if (city != other.city) return false
        if (stateCode != other.stateCode) return false
        if (postalCode != other.postalCode) return false
        if (neighborhood != other.neighborhood) return false
        if (addressLine != other.addressLine) return false
        if (propertyIndex != other.propertyIndex) return false
        if (communityAddress != other.communityAddress) return false

        return true
    }

    /**
     * Combines the same sixteen properties with the usual 31 multiplier, and a null adds 0. It
     * must stay in step with equals, so a new property has to be added here, in equals and in
     * toString together.
     */
    override fun hashCode(): Int {
        var result = officeHours?.hashCode() ?: 0
        result = 31 * result + (subDivisionName?.hashCode() ?: 0)
        result = 31 * result + isNewPlanOrSpecHomeNonBDX.hashCode()
        result = 31 * result + isNotBuilderPurchasedProduct.hashCode()
        result = 31 * result + isFlipTheMarketEnabled.hashCode()
        result = 31 * result + isNewPlan.hashCode()
        result = 31 * result + isNewPlanSpecHome.hashCode()
        result = 31 * result + isCommunity.hashCode()
        result = 31 * result + (propertyStatus?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (neighborhood?.hashCode() ?: 0)
        result = 31 * result + (addressLine?.hashCode() ?: 0)
        result = 31 * result + (propertyIndex?.hashCode() ?: 0)
        result = 31 * result + (communityAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name. Nullable values appear as "null".
     */
    override fun toString(): String {
        return "OfficeHoursCardModel(officeHours=$officeHours, subDivisionName=$subDivisionName, " +
            "isNewPlanOrSpecHomeNonBDX=$isNewPlanOrSpecHomeNonBDX, " +
            "isNotBuilderPurchasedProduct=$isNotBuilderPurchasedProduct, " +
            "isFlipTheMarketEnabled=$isFlipTheMarketEnabled, isNewPlan=$isNewPlan, " +
            "isNewPlanSpecHome=$isNewPlanSpecHome, isCommunity=$isCommunity, " +
            "propertyStatus=$propertyStatus, city=$city, stateCode=$stateCode, " +
            "postalCode=$postalCode, neighborhood=$neighborhood, addressLine=$addressLine, " +
            "propertyIndex=$propertyIndex, communityAddress=$communityAddress)"
    }
}
