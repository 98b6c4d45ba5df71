/*
 * Calls the callback with the district from a successful result; a failed result never reaches the
 * callback.
 */
package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.model.SchoolDistrict

internal class SchoolDistrictDetailsResultHandler(
    private val districtDetails: (SchoolDistrict?) -> Unit
) {
    suspend operator fun invoke(result: Result<SchoolDistrict>) {
        if (result.isSuccess) {
            districtDetails(result.getOrNull())
        }
    }
}
