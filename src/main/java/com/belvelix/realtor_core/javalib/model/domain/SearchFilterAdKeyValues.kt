/*
 * Mutable, Serializable bundle of search-filter values; @JvmOverloads gives Java callers
 * constructors for each prefix of the defaulted arguments, and @JvmField exposes the location
 * strings as plain fields.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Search filter values used as ad key values.
 */
data class SearchFilterAdKeyValues @JvmOverloads constructor(
    var openHouseFilter: Boolean = false,
    var minPrice: Int = 0,
    var maxPrice: Int = 0,
    var minBath: Float = 0f,
    var minBed: Int = 0,
    @JvmField var fipsCode: String? = "",
    @JvmField var zipCode: String? = "",
    @JvmField var city: String? = "",
    @JvmField var state: String? = "",
    @JvmField var county: String? = ""
) : Serializable {
    companion object {
        /**
         * Fixed stream version for Java serialization.
         */
        private const val serialVersionUID = 1L
    }
}
