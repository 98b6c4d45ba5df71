package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Listing Detail Page content context.
 */
data class LdpPayload(
    @SerializedName("location")
    val location: PropertyLocation,
    @SerializedName("property_id")
    val propertyId: String,
    @SerializedName("list_price")
    val listPrice: Long,
    @SerializedName("description")
    val description: PropertyDescription? = null,
    @SerializedName("trackingPageName")
    override val trackingPageName: String = "ldp",
    @SerializedName("trackingSiteSection")
    override val trackingSiteSection: String = "for_sale"
) : RealAnswersPagePayload() {

    /**
     * Tracking defaults in create match the constructor defaults, "ldp" and "for_sale";
     * fromPropertyInfo has no defaults, so its callers must pass both.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Creates an LdpPayload from input data.
         *
         * @param address Street address components
         * @param propertyId Unique property identifier
         * @param listPrice Current listing price
         * @param details Property details (beds, baths, sqft, etc.)
         * @return the built LdpPayload
         */
        fun create(
            address: PropertyAddressInput,
            propertyId: String,
            listPrice: Long,
            details: PropertyDetailsInput = PropertyDetailsInput(),
            trackingPageName: String = "ldp",
            trackingSiteSection: String = "for_sale"
        ): LdpPayload {
            // Inputs are first combined into a PropertyInfo, so create and fromPropertyInfo share
            // one mapping into the payload.
            val propertyInfo = PropertyInfo.create(address, propertyId, listPrice, details)
            // Only the tracking names come from the caller; location, id, price and description
            // are taken unchanged from the PropertyInfo.
            return fromPropertyInfo(propertyInfo, trackingPageName, trackingSiteSection)
        }

        /**
         * Creates an LdpPayload directly from a PropertyInfo.
         *
         * @param property source PropertyInfo
         * @return the built LdpPayload
         */
        fun fromPropertyInfo(
            property: PropertyInfo,
            trackingPageName: String,
            trackingSiteSection: String
        ): LdpPayload = LdpPayload(
            location = property.location,
            propertyId = property.propertyId,
            listPrice = property.listPrice,
            description = property.description,
            trackingPageName = trackingPageName,
            trackingSiteSection = trackingSiteSection
        )
    }
}
