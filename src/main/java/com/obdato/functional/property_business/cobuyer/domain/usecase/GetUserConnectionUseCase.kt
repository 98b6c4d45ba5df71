/*
 * Contract for loading user connections, with failure reported through the returned Result.
 */
package com.obdato.functional.property_business.cobuyer.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection

interface GetUserConnectionUseCase {
    suspend fun getUserConnection(): Result<List<UserConnection>>
}
