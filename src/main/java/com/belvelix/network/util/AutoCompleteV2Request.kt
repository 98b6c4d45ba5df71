/*
 * Autocomplete request payload that Gson writes under the snake_case names from SerializedName,
 * with value equality over its three fields written out by hand.
 */
package com.belvelix.network.util

import com.google.gson.annotations.SerializedName

class AutoCompleteV2Request(
    @SerializedName("area_types")
    private val areaTypes: List<String>,
    @SerializedName("input")
    private val searchText: String? = "",
    @SerializedName("fuzzy")
    private val isFuzzy: Boolean = true

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AutoCompleteV2Request) {
            // List equality is order-sensitive, so the same area types in another order make the
            // requests unequal.
            if (areaTypes != other.areaTypes) return false
            if (searchText != other.searchText) return false
            if (isFuzzy != other.isFuzzy) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = areaTypes.hashCode()
        // searchText is nullable despite its empty default, and a null adds 0 to the hash.
        result = 31 * result + (searchText?.hashCode() ?: 0)
        result = 31 * result + isFuzzy.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoCompleteV2Request(areaTypes=$areaTypes, searchText=$searchText, isFuzzy=$isFuzzy)"
    }
}
