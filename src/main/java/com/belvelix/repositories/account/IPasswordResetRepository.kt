/*
 * Contract for starting a password request: callers pass an email, a context string and a request
 * type, and get back a Result that holds either the Apollo response or the failure.
 */
package com.belvelix.repositories.account

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.type.PasswordRequestType

interface IPasswordResetRepository {
    suspend fun initiatePasswordRequest(
        email: String,
        passwordContext: String,
        requestType: PasswordRequestType
    ): Result<ApolloResponse<InitiatePasswordRequestMutation.Data>>
}
