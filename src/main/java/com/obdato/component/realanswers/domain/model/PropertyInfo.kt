/*
 * Models one listed property for Gson with snake_case JSON keys; create builds one from separate
 * address and details inputs and nests the address inside a location.
 */
package com.obdato.component.realanswers.domain.model

import com.google.gson.annotations.SerializedName

data class PropertyInfo(
    @SerializedName("location")
    val location: PropertyLocation,
    @SerializedName("property_id")
    val propertyId: String,
    @SerializedName("list_price")
    val listPrice: Long,
    @SerializedName("description")
    val description: PropertyDescription? = null
) {
    companion object {
        /**
         * Copies the four address fields in order into PropertyAddress and sets the description
         * from PropertyDescription.fromDetails, although the constructor itself defaults the
         * description to null.
         */
        fun create(
            address: PropertyAddressInput,
            propertyId: String,
            listPrice: Long,
            details: PropertyDetailsInput
        ): PropertyInfo {
            return PropertyInfo(
                location = PropertyLocation(
                    PropertyAddress(
                        address.addressLine,
                        address.city,
                        address.stateCode,
                        address.postalCode
                    )
                ),
                propertyId = propertyId,
                listPrice = listPrice,
                description = PropertyDescription.fromDetails(details)
            )
        }
    }
}
