package com.obdato.feature.search.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetPopularRentalFiltersUseCase {
    operator fun invoke(): Flow<@JvmSuppressWildcards List<String>?>
}
