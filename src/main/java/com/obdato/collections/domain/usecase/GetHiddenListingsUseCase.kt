package com.obdato.collections.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import kotlinx.coroutines.flow.Flow

/**
 * The listings the user hid; [forceRefresh] fetches them from the server first.
 */
interface GetHiddenListingsUseCase {

    operator fun invoke(forceRefresh: Boolean = false): Flow<Result<List<RealtyEntity>>>
}
