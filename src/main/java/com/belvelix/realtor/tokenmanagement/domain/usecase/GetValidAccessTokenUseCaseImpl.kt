/*
 * Gets the token by delegating to the suspend bridge, and passes on any exception from the bridge
 * unchanged.
 */
package com.belvelix.realtor.tokenmanagement.domain.usecase

import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import javax.inject.Inject

class GetValidAccessTokenUseCaseImpl @Inject constructor(
    private val bridge: TempAuthRewriteTokenManagerBridge
) : GetValidAccessTokenUseCase {
    override suspend fun invoke(): String = bridge.getValidAccessTokenOrThrow()
}
