package com.belvelix.myhome.presentation.mapper

import com.belvelix.myhome.domain.model.ClaimedHomeFactsDomainModel
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Maps claimed home facts domain models to UI models.
 */
interface ClaimedHomeFactsUiMapper {
    /**
     * Maps a whole list at once; the result is a flow of UI model lists.
     */
    fun toUiModels(domainModels: List<ClaimedHomeFactsDomainModel>): Flow<List<ClaimedHomeFactsUiModel>>
}
