package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.SearchProperty

/**
 * Both methods return a nullable String, so callers must handle null before navigating anywhere.
 */
interface PropertyCardLDPNavigationUseCase {
    suspend fun navigateToPropertyLdp(selectedProperty: SearchProperty): String?
    suspend fun navigateToLocationLdp(locationSuggestion: AutoCompleteSectionLocationInfo): String?
}
