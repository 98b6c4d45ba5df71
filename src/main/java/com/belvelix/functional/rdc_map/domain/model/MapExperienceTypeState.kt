package com.belvelix.functional.rdc_map.domain.model

/**
 * The map experience (page and listing type) that map options are loaded for, by its key.
 */
sealed class MapExperienceTypeState {
    data class OnMapExperienceTypeChange(val mgrLinkId: String) : MapExperienceTypeState()
}
