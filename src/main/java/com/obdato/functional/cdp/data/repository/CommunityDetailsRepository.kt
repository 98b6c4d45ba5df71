/*
 * Declares a suspending lookup that returns homes-available results for one property id.
 */
package com.obdato.functional.cdp.data.repository

import com.obdato.functional.cdp.data.model.HomesAvailableResultsData

interface CommunityDetailsRepository {

    suspend fun getHomesAvailableResults(propertyId: String): HomesAvailableResultsData
}
