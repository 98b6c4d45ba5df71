/*
 * Loads co-buyer connections from the repository. Any thrown exception is turned into a failed
 * Result, so callers read success or failure from the Result instead of catching.
 */
package com.obdato.functional.property_business.cobuyer.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.obdato.functional.property_business.cobuyer.domain.usecase.GetUserConnectionUseCase
import javax.inject.Inject

class GetUserConnectionUseCaseImpl @Inject constructor(
    private val coBuyerRepository: ICoBuyerRepository
) : GetUserConnectionUseCase {
    override suspend fun getUserConnection(): Result<List<UserConnection>> {
        return try {
            // The repository already returns a Result, which is passed through unchanged.
            coBuyerRepository.fetchConnections()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
