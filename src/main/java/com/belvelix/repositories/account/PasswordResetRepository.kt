/*
 * Builds the GraphQL input for a password request, runs the mutation on the IO dispatcher and
 * wraps the outcome in a Result. The interface method delegates to initiatePasswordRequestDetailed
 * with the redirect URL and both header texts empty. Cancellation is rethrown, and any other
 * exception becomes a tracked failure.
 */
package com.belvelix.repositories.account

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation
import com.belvelix.realtor.type.InitiatePasswordRequestInput
import com.belvelix.realtor.type.PasswordRequestType
import com.belvelix.realtor_core.network.tracking.enums.Action
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PasswordResetRepository(
    private val networkManager: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
    private val ioDispatcher: CoroutineDispatcher
): IPasswordResetRepository {

    override suspend fun initiatePasswordRequest(
        email: String,
        passwordContext: String,
        requestType: PasswordRequestType
    ): Result<ApolloResponse<InitiatePasswordRequestMutation.Data>> {
        // Passing three empty strings means the redirect URL, header description and header title
        // are all sent as absent.
        return initiatePasswordRequestDetailed(email, passwordContext, requestType, "", "", "")
    }

    suspend fun initiatePasswordRequestDetailed(
        email: String,
        passwordContext: String,
        requestType: PasswordRequestType,
        redirectUrl: String,
        headerDescription: String,
        headerTitle: String,
    ): Result<ApolloResponse<InitiatePasswordRequestMutation.Data>> {
        // Empty strings are sent as absent values
        val redirectUrlOptional = redirectUrl.ifEmpty { null }.toOptional()
        val descriptionOptional = headerDescription.ifEmpty { null }.toOptional()
        val titleOptional = headerTitle.ifEmpty { null }.toOptional()
        // The arguments are positional, so their order decides which value fills which field. The
        // three optionals share one type, so swapping two of them would still compile.
        val input = InitiatePasswordRequestInput(
            email,
            descriptionOptional,
            titleOptional,
            passwordContext,
            redirectUrlOptional,
            requestType
        )
        // The network call is moved onto ioDispatcher, so callers may invoke this from any
        // dispatcher. withContext suspends until the mutation finishes.
        return withContext(ioDispatcher) {
            try {
                val response = networkManager.initiatePasswordRequest(input)
                Result.success(response)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation working. If the generic handler below caught it, a
                // cancelled caller would get a failure Result and a false error event instead of
                // stopping.
                throw e
            } catch (e: Exception) {
                // Every other exception is reported to all destinations as a major handled error and
                // then returned, not rethrown.
                trackerManager.logEvent(
                    TrackingEvent.HandledException(
                        Action.AUTH_RESET_PASSWORD_ERROR,
                        e,
                        group = DevAnalyticGroup.AUTHENTICATION,
                        severity = SeverityLevel.MAJOR
                    ),
                    TrackingDestination.ALL
                )
                // The original exception is handed back inside the Result, with no retry.
                Result.failure(e)
            }
        }
    }
}
