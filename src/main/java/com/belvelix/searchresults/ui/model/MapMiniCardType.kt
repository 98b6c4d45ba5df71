/*
 * Each variant holds only the data its kind of map mini card needs, and None stands for no
 * content.
 */
package com.belvelix.searchresults.ui.model

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.search_business.domain.model.SearchProperty

/*
 * This sealed interface class is used for storing the type of data to display
 * on the minicard
 */
sealed interface MapMiniCardType {
    /**
     * Holds two separate SearchProperty lists, one named for the pin and one for the map, plus
     * whether fly-around is available.
     */
    data class Property(
        val pinPropertyDataList: List<SearchProperty>,
        val mapPropertyDataList: List<SearchProperty>,
        val isFlyAroundAvailable: Boolean
    ) : MapMiniCardType

    /**
     * Wraps a single RealtyEntity rather than a list and carries its own fly-around flag.
     */
    data class OffMarket(
        val offMarketData: RealtyEntity,
        val isFlyAroundAvailable: Boolean
    ) : MapMiniCardType

    data class School(val schoolData: com.belvelix.realtor_core.javalib.model.responses.School) :
        MapMiniCardType

    data class SchoolDistrict(val schoolDistrictData: com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict) :
        MapMiniCardType

    /**
     * The commute card carries nothing but an address string.
     */
    data class Commute(val address: String) : MapMiniCardType

    data object None : MapMiniCardType
}
