package com.belvelix.realtor.tokenmanagement.domain.usecase

import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge

class GetValidAccessTokenUseCaseImpl(
    private val bridge: TempAuthRewriteTokenManagerBridge
) : GetValidAccessTokenUseCase {
    /**
     * Delegates entirely to the bridge; its exceptions propagate unchanged.
     */
    override suspend fun invoke(): String = bridge.getValidAccessTokenOrThrow()
}
