/*
 * Returns a flow whose Result says whether a guest account was created.
 */
package com.belvelix.realtor.splash.domain.usecase

import kotlinx.coroutines.flow.Flow

interface CreateGuestAccountUseCase {
    operator fun invoke(): Flow<Result<Boolean>>
}
