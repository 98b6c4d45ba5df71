/*
 * UI state for map options, where a null school settings value is the default.
 */
package com.belvelix.searchresults.ui.model

import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings

data class MapOptionUiState(
    val mapOptionsSchoolSettings: MapOptionsSchoolSettings? = null
)
