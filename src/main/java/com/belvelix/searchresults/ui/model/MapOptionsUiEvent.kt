/*
 * Events that toggle the school map option: enabling carries the settings to use, and disabling
 * carries no data.
 */
package com.belvelix.searchresults.ui.model

import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings

sealed class MapOptionsUiEvent {
    data class OnSchoolOptionEnable(val mapOptionsSchoolSettings: MapOptionsSchoolSettings) :
        MapOptionsUiEvent()

    data object  OnSchoolOptionDisable : MapOptionsUiEvent()
}
