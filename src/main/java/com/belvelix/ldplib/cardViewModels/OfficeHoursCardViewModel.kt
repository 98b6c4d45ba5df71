/*
 * Flattens one listing-detail home into a card model that holds office hours, the subdivision
 * name, several new-plan and product flags, the property status and index, and the address parts.
 * fromListingDetail reads most values through extension functions imported from the ldplib package
 * and gets the hours text from getOfficeHours. Each call builds a new immutable instance and
 * shares no state. A missing nested field gives null rather than an error.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.getPropertyIndex
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanOrSpecHomeNonBDX
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isNotBuilderPurchasedProduct
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Every text and enum field may be null, so UI code reading this card has to handle absent address
 * parts, hours and status.
 */
data class OfficeHoursCardViewModel (
    val officeHours: String?,
    val subDivisionName: String?,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome : Boolean,
    val propertyStatus : PropertyStatus?,
    val city: String?,
    val stateCode: String?,
    val postalCode: String?,
    val neighborhood: String?,
    val addressLine: String?,
    val propertyIndex : PropertyIndex?
) {
    companion object {
        /**
         * Picks hours from the first source that exists, in this order: the listing's first
         * consumer advertiser, then the first community advertiser's office, then the community's
         * first consumer advertiser. The choice depends on whether the object exists, not on
         * whether it has hours. If the first consumer advertiser is present with null hours, the
         * result is null and the later sources are never tried.
         */
        fun getOfficeHours(listing: GetListingDetailQuery.Home) : String? {
            val consumerAdvertiser =
                listing.consumer_advertisers?.firstOrNull()
            val office =
                    listing.community?.advertisers?.firstOrNull()?.office
            val consumerAdvertiser2 =
                listing.community?.consumer_advertisers?.firstOrNull()

            return if (consumerAdvertiser != null) {
                consumerAdvertiser.hours
            } else if (office != null) {
                // toString turns whatever type office.hours has into text, and a null value stays
                // null.
                office.hours?.toString()
            } else {
                consumerAdvertiser2?.hours
            }
        }

        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home) : OfficeHoursCardViewModel {
            val address = listingDetail.location
            val hours = getOfficeHours(listingDetail)
            // The subdivision name comes from the community description, so a listing with no
            // community gets null here.
            val subDivisionName= listingDetail.community?.description?.name
            val isNewPlanOrSpecHomeNonBDX= listingDetail.isNewPlanOrSpecHomeNonBDX()
            val isNotBuilderPurchasedProduct = listingDetail.isNotBuilderPurchasedProduct()

            val isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled()
            val isNewPlan = listingDetail.isNewPlan()
            val isNewPlanSpecHome = listingDetail.isNewPlanSpecHome()

            val propertyStatus = listingDetail.getPropertyStatus()
            val address_city= address?.address?.city
            val address_state_code= address?.address?.state_code
            val address_postal_code = address?.address?.postal_code
            // Only the first neighborhood is used. An empty list or a null list gives null.
            val neighborhood_name = address?.neighborhoods?.firstOrNull()?.name
            val address_line = address?.address?.line
            val propertyIndex = listingDetail.getPropertyIndex()
            return OfficeHoursCardViewModel(
                officeHours = hours,
                subDivisionName= subDivisionName,
                isNewPlanOrSpecHomeNonBDX= isNewPlanOrSpecHomeNonBDX,
                isNotBuilderPurchasedProduct = isNotBuilderPurchasedProduct,
                isFlipTheMarketEnabled = isFlipTheMarketEnabled,
                isNewPlan = isNewPlan,
                isNewPlanSpecHome = isNewPlanSpecHome,
                city= address_city,
                stateCode=address_state_code,
                postalCode=address_postal_code,
                neighborhood = neighborhood_name,
                addressLine = address_line,
                propertyStatus= propertyStatus,
                propertyIndex= propertyIndex)
        }
    }

}
