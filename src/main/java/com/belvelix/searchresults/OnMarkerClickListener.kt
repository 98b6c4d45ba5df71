/*
 * Declares the callbacks for taps on the map's property, commute and school markers.
 */
package com.belvelix.searchresults

import com.belvelix.cardpager.ICardPagerCallback
import com.belvelix.cardpager.adapter.CommuteCardPagerAdapter
import com.belvelix.cardpager.adapter.SchoolCardPagerAdapter
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace

interface OnMarkerClickListener {
    /**
     * The marker properties carry a list of realty entities as their data.
     */
    fun onPropertyMarkerClick(markerProperties: MarkerProperties<List<RealtyEntity>>)

    /**
     * Commute and school taps pass the tapped item together with the card pager adapter to fill
     * and an optional pager callback.
     */
    fun onCommuteMarkerClick(
        googlePlace: GooglePlace?,
        pagerAdapter: CommuteCardPagerAdapter,
        callback: ICardPagerCallback?
    )

    fun onSchoolMarkerPropertiesClick(
        schoolInfo: ISchoolInfo,
        pagerAdapter: SchoolCardPagerAdapter,
        callback: ICardPagerCallback?
    )
}
