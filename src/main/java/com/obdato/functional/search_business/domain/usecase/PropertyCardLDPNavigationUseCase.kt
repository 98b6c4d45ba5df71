package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.SearchProperty

/**
 * Both methods open the detail page and return the route they opened (nullable String).
 */
interface PropertyCardLDPNavigationUseCase {
    suspend fun navigateToPropertyLdp(searchProperty: SearchProperty): String?
    suspend fun navigateToLocationLdp(locationSuggestion: AutoCompleteSectionLocationInfo): String?
}
