/*
 * Holds one similar home as a read-only value. It pairs non-null String display values (price,
 * bedroomCount, bathroomCount, squareFoot, address) with nullable raw numbers such as listPrice,
 * beds and baths and their min and max bounds, plus the query's source and type. Every one of the
 * 25 constructor fields counts in equals, hashCode and toString, in the same order. Nothing in the
 * class checks that the String values match the numeric ones, or that a min is below its max.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

class SimilarHomeModel(
    private val propertyId: String,
    private val propertyStatus: PropertyStatus,
    private val propertyIndex: PropertyIndex,
    private val photoUrl: String,
    private val webDetailsUri: String,
    private val address: String,
    private val price: String,
    private val bedroomCount: String,
    private val bathroomCount: String,
    private val squareFoot: String,
    private val isPostConnectionExperienceEligible: Boolean,
    private val cobuyerProperty: CobuyerProperty?,

    private val listPrice: Double?,
    private val listPriceMin: Double?,
    private val listPriceMax: Double?,
    private val beds: Int?,
    private val bedsMin: Int?,
    private val bedsMax: Int?,
    private val baths: Double?,
    private val bathsMin: Double?,
    private val bathsMax: Double?,
    private val sqft: String?,
    private val stateCode: String?,
    private val source: GetSimilarHomesQuery.Source?,
    private val propertyType: String?,
) {

    fun getAddress(): String {
        return address
    }

    /**
     * Bath values are Double? while the bed values are Int?. A caller that formats them must
     * handle null for each one.
     */
    fun getBaths(): Double? {
        return baths
    }

    fun getBathsMax(): Double? {
        return bathsMax
    }

    fun getBathsMin(): Double? {
        return bathsMin
    }

    /**
     * This is the non-null String counterpart to baths. It is stored apart from baths, so the two
     * can differ.
     */
    fun getBathroomCount(): String {
        return bathroomCount
    }

    fun getBedroomCount(): String {
        return bedroomCount
    }

    /**
     * Any of beds, bedsMin and bedsMax can be null on its own. A range and a single value may both
     * be present.
     */
    fun getBeds(): Int? {
        return beds
    }

    fun getBedsMax(): Int? {
        return bedsMax
    }

    fun getBedsMin(): Int? {
        return bedsMin
    }

    /**
     * May be null. Because it counts in equals and hashCode, two homes that differ only here are
     * not equal.
     */
    fun getCobuyerProperty(): CobuyerProperty? {
        return cobuyerProperty
    }

    fun getListPrice(): Double? {
        return listPrice
    }

    fun getListPriceMax(): Double? {
        return listPriceMax
    }

    fun getListPriceMin(): Double? {
        return listPriceMin
    }

    fun getPhotoUrl(): String {
        return photoUrl
    }

    fun getPrice(): String {
        return price
    }

    fun getPropertyId(): String {
        return propertyId
    }

    fun getPropertyIndex(): PropertyIndex {
        return propertyIndex
    }

    fun getPropertyStatus(): PropertyStatus {
        return propertyStatus
    }

    fun getPropertyType(): String? {
        return propertyType
    }

    fun getSource(): GetSimilarHomesQuery.Source? {
        return source
    }

    /**
     * sqft is nullable, while getSquareFoot returns a separate non-null String. The two are
     * separate constructor values.
     */
    fun getSqft(): String? {
        return sqft
    }

    fun getSquareFoot(): String {
        return squareFoot
    }

    fun getStateCode(): String? {
        return stateCode
    }

    fun getWebDetailsUri(): String {
        return webDetailsUri
    }

    fun isPostConnectionExperienceEligible(): Boolean {
        return isPostConnectionExperienceEligible
    }

    /**
     * Prints every field, nullable ones as "null", in constructor order.
     */
    override fun toString(): String {
        return "SimilarHomeModel(propertyId=$propertyId, propertyStatus=$propertyStatus, propertyIndex=$propertyIndex, photoUrl=$photoUrl, webDetailsUri=$webDetailsUri, address=$address, price=$price, bedroomCount=$bedroomCount, bathroomCount=$bathroomCount, squareFoot=$squareFoot, isPostConnectionExperienceEligible=$isPostConnectionExperienceEligible, cobuyerProperty=$cobuyerProperty, listPrice=$listPrice, listPriceMin=$listPriceMin, listPriceMax=$listPriceMax, beds=$beds, bedsMin=$bedsMin, bedsMax=$bedsMax, baths=$baths, bathsMin=$bathsMin, bathsMax=$bathsMax, sqft=$sqft, stateCode=$stateCode, source=$source, propertyType=$propertyType)"
    }

    /**
     * Nullable fields are compared with Kotlin's != operator, so two nulls count as equal, and a
     * null never matches a value. The first field that differs ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarHomeModel) return false

        if (propertyId != other.propertyId) return false
        if (propertyStatus != other.propertyStatus) return false
        if (propertyIndex != other.propertyIndex) return false
        if (photoUrl != other.photoUrl) return false
        if (webDetailsUri != other.webDetailsUri) return false
        if (address != other.address) return false
        if (price != other.price) return false
        if (bedroomCount != other.bedroomCount) return false
        if (bathroomCount != other.bathroomCount) return false
        if (squareFoot != other.squareFoot) return false
        if (isPostConnectionExperienceEligible != other.isPostConnectionExperienceEligible) return false
        if (cobuyerProperty != other.cobuyerProperty) return false
        if (listPrice != other.listPrice) return false
        if (listPriceMin != other.listPriceMin) return false
        if (listPriceMax != other.listPriceMax) return false
        if (beds != other.beds) return false
        if (bedsMin != other.bedsMin) return false
        if (bedsMax != other.bedsMax) return false
        if (baths != other.baths) return false
        if (bathsMin != other.bathsMin) return false
        if (bathsMax != other.bathsMax) return false
        if (sqft != other.sqft) return false
        if (stateCode != other.stateCode) return false
        if (source != other.source) return false
        if (propertyType != other.propertyType) return false

        return true
    }

    /**
     * Starts from propertyId's hash and, for each later field in the same order as equals,
     * multiplies by 31 and adds that field's hash. For example, two fields with hashes 5 and 7
     * give 31*5+7 = 162.
     */
    override fun hashCode(): Int {
        var result = propertyId.hashCode()
        result = 31 * result + propertyStatus.hashCode()
        result = 31 * result + propertyIndex.hashCode()
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + webDetailsUri.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + bedroomCount.hashCode()
        result = 31 * result + bathroomCount.hashCode()
        result = 31 * result + squareFoot.hashCode()
        result = 31 * result + isPostConnectionExperienceEligible.hashCode()
        // A null field adds 0. So a null and a value whose hash is 0 give the same contribution,
        // and only equals tells them apart.
        result = 31 * result + (cobuyerProperty?.hashCode() ?: 0)
        result = 31 * result + (listPrice?.hashCode() ?: 0)
        result = 31 * result + (listPriceMin?.hashCode() ?: 0)
        result = 31 * result + (listPriceMax?.hashCode() ?: 0)
        result = 31 * result + (beds?.hashCode() ?: 0)
        result = 31 * result + (bedsMin?.hashCode() ?: 0)
        result = 31 * result + (bedsMax?.hashCode() ?: 0)
        result = 31 * result + (baths?.hashCode() ?: 0)
        result = 31 * result + (bathsMin?.hashCode() ?: 0)
        result = 31 * result + (bathsMax?.hashCode() ?: 0)
        result = 31 * result + (sqft?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (propertyType?.hashCode() ?: 0)
        return result
    }

}
