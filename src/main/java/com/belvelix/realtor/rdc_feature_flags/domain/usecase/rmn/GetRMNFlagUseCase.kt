/*
 * Declares an invoke operator returning a Flow that emits Boolean values.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn

import kotlinx.coroutines.flow.Flow

interface GetRMNFlagUseCase {
    operator fun invoke(): Flow<Boolean>
}
