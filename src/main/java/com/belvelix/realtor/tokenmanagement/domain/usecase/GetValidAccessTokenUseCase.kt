/*
 * Suspend callable that returns a valid access token or throws.
 */
package com.belvelix.realtor.tokenmanagement.domain.usecase

interface GetValidAccessTokenUseCase {
    @Throws(Exception::class)
    suspend operator fun invoke(): String
}
