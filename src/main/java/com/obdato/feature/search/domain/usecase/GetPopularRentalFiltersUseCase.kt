/*
 * Exposes popular rental chips as a Flow of lists.
 */
package com.obdato.feature.search.domain.usecase

import com.obdato.feature.search.presentation.model.ChipModel

import kotlinx.coroutines.flow.Flow

interface GetPopularRentalFiltersUseCase {
    operator fun invoke(): Flow<@JvmSuppressWildcards List<ChipModel>>
}
