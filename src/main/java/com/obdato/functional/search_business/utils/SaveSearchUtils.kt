/*
 * Decides whether the save-search control is disabled, shows the search as already saved, or is
 * enabled, based on property mode, location area type and saved flag.
 */
package com.obdato.functional.search_business.utils

import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

object SaveSearchUtils {
    fun saveSearchStatus(
        searchPropertyStatusMode: SearchPropertyStatus?,
        areaType: LocationSuggestionAreaType,
        isSearchSaved: Boolean?,
    ): SaveSearchStatus {
        return when {
            // Sold searches and school-district areas are disabled whatever the saved flag says,
            // because this check runs first.
            searchPropertyStatusMode == SearchPropertyStatus.SOLD ||
                areaType == LocationSuggestionAreaType.SCHOOL_DISTRICT ->
                SaveSearchStatus.DISABLED

            isSearchSaved == true -> SaveSearchStatus.SAVED
            // A null saved flag is treated the same as false.
            isSearchSaved == false -> SaveSearchStatus.ENABLED
            else -> SaveSearchStatus.ENABLED
        }
    }
}
