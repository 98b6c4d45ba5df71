/*
 * Takes a username and password and returns a flow of Result<Unit>.
 */
package com.belvelix.realtor.splash.usecase

import kotlinx.coroutines.flow.Flow

interface DevAutoLoginUseCase {
    operator fun invoke(username: String, password: String): Flow<Result<Unit>>
}
