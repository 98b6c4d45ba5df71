/*
 * Holds one saved listing; its properties can be read from outside but set only inside the class.
 * Equality and hashing use propertyId alone, so instances with different ids but the same
 * propertyId are treated as equal.
 */
package com.obdato.functional.property_business.saved_listings.data.model

import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import java.util.Date

class SavedListingData(
    id: String? = null,
    propertyId: String,
    createdDate: Date? = null,
    updatedDate: Date? = null,
    coBuyer: List<GetFavoritePropertiesQuery.Saved_by?>? = null
) {
    var id: String? = id
        private set
    val propertyId: String
    var createdDate: Date? = createdDate
        private set
    var updatedDate: Date? = updatedDate
        private set
    var coBuyer: List<GetFavoritePropertiesQuery.Saved_by?>? = coBuyer
        private set

    override fun toString(): String {
        return "SavedListingData(id=$id, propertyId=$propertyId, createdDate=$createdDate, updatedDate=$updatedDate, coBuyer=$coBuyer)"
    }

    override fun equals(other: Any?): Boolean {
        // A null other or one of another type gives null, which never equals the non-null
        // propertyId, so the result is false.
        return (other as? SavedListingData)?.propertyId == this.propertyId
    }

    override fun hashCode(): Int {
        return propertyId.hashCode()
    }

    init {
        this.propertyId = propertyId
    }
}
