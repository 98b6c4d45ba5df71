package com.obdato.component.preferences_checkin.data.repository

import com.obdato.component.preferences_checkin.domain.model.DomGeo

/*
* DOMINANT GEO DATA INTERFACE
*/
internal interface DomGeoRepository {
    /*
    * This function takes a VisitorId and limit and returns the DOMGEO data
    * @returns Result of DomGeo
    * @returns a failure with @DomGeoException if the response contains errors, or with the caught exception otherwise
    */
    suspend fun getDomGeoData(
        visitorId: String?,
        limit: Int?
    ): Result<DomGeo>
}
