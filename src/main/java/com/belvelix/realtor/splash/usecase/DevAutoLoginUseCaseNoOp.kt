package com.belvelix.realtor.splash.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The DevAutoLoginUseCase of this build: it signs nobody in and emits nothing.
 */
class DevAutoLoginUseCaseNoOp @Inject constructor() : DevAutoLoginUseCase {
    override fun invoke(username: String, password: String): Flow<Result<Unit>> = emptyFlow()
}
