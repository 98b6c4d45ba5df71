/*
 * Gson fills these nullable strings from a JSON alert object.
 */
package com.belvelix.realtor_core.javalib.model.domain.notification

import com.google.gson.annotations.SerializedName

class BrazeListingAlert {
    /**
     * JSON key "id" maps to propertyId, not to listingId.
     */
    @SerializedName("id")
    var propertyId: String? = null

    @SerializedName("listing_id")
    var listingId: String? = null

    @SerializedName("listing_type")
    var listingType: String? = null
}
