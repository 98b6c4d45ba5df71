/*
 * Wraps three GraphQL calls (reading consumer connections, reading the consumer profile and
 * updating the profile) as cold flows that each emit one Result. Every pipeline runs in the same
 * order: log an attempt event to New Relic, make the networking call, turn a response with null
 * data into a thrown exception, then let catch log the failure and emit Result.failure instead of
 * rethrowing. flowOn moves the builder, map and catch onto the injected IO dispatcher, while
 * collectors stay in their own context. Nothing runs until a flow is collected, and each
 * collection repeats both the call and the attempt event.
 */
package com.obdato.functional.agent.data.internal

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.UpdateConsumerProfileMutation
import com.belvelix.realtor.queries.GetRMNConsumerConnectionsQuery
import com.belvelix.realtor.queries.GetRMNConsumerProfileQuery
import com.belvelix.realtor.type.ConsumerProfileUpdateInput
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.data.model.ConsumerProfileUpdateData
import com.obdato.functional.agent.data.repository.ConsumerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Holds no state beyond the injected networking client, dispatcher and tracker, which all three
 * methods share.
 */
class ConsumerRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val trackerManager: RDCTrackerManager,
) : ConsumerRepository {

    companion object {}

    /**
     * Yields Result.success with the query data, even when GraphQL errors came back alongside
     * usable data. Yields Result.failure when the client throws or when data is null.
     */
    override fun getRMNConsumerConnections(): Flow<Result<GetRMNConsumerConnectionsQuery.Data>> =
        flow {
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    Action.GRAPHQL_GET_RMN_CONSUMER_CONNECTIONS_ATTEMPT,
                    group = DevAnalyticGroup.RMN
                ),
                TrackingDestination.NEW_RELIC
            )
            // The attempt event is logged before this suspend call, so each collection counts one
            // attempt even if the call throws.
            emit(rdcNetworking.getRMNConsumerConnections())
        }
            .map { response ->
                // Errors returned alongside the response are tracked as a partial failure
                if (response.hasErrors()) {
                    // Errors here do not end the success path: if data is also present, the
                    // partial failure is logged and the data is still returned. Errors with
                    // messages "A" and "B" are reported as "A, B", and a null error list gives
                    // "unknown".
                    trackerManager.logEvent(
                        TrackingEvent.Custom(
                            Action.RMN_AGENT_CONSUMER_CONNECTIONS_GRAPHQL_FAILURE,
                            mapOf(
                                "graphql_errors" to (response.errors?.joinToString(", ") { it.message } ?: "unknown"),
                                "failure_mode" to "partial_response",
                            ),
                            DevAnalyticGroup.RMN
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
                // The catch below also catches this exception, so a response that has errors and
                // no data is logged twice: once here as partial, and once by the catch branch that
                // matches the exception's type.
                val data = response.data ?: throw NoConsumerDataException()
                Result.success(data)
            }
            .catch { throwable ->
                when (throwable) {
                    is ApolloException -> {
                        // Exceptions raised by the Apollo client are logged as a total failure,
                        // with their message or an empty string.
                        trackerManager.logEvent(
                            TrackingEvent.Custom(
                                Action.RMN_AGENT_CONSUMER_CONNECTIONS_GRAPHQL_FAILURE,
                                mapOf(
                                    "error_type" to "ApolloException",
                                    "error_message" to (throwable.message ?: ""),
                                    "failure_mode" to "total_failure",
                                ),
                                DevAnalyticGroup.RMN
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        // Emitting from catch completes the flow normally, so collectors get a
                        // failure value rather than an exception.
                        emit(Result.failure(throwable))
                    }

                    else -> {
                        // Any other throwable is logged as a handled exception with MAJOR
                        // severity, including a missing-data exception that is not an
                        // ApolloException. simpleName is null for anonymous classes, hence
                        // orEmpty.
                        trackerManager.logEvent(
                            TrackingEvent.HandledException(
                                Action.RMN_AGENT_CONSUMER_CONNECTIONS_GRAPHQL_EXCEPTION,
                                throwable,
                                mapOf(
                                    "error_type" to throwable::class.simpleName.orEmpty(),
                                    "error_message" to (throwable.message ?: ""),
                                ),
                                DevAnalyticGroup.RMN,
                                SeverityLevel.MAJOR
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        emit(Result.failure(throwable))
                    }
                }
            }
            .flowOn(dispatcher)

    /**
     * Runs the same pipeline as getRMNConsumerConnections but never inspects response errors, so
     * only null data turns a response into a failure. Its failure events carry no attribute map.
     */
    override fun getRMNConsumerProfile(): Flow<Result<GetRMNConsumerProfileQuery.Data>> =
        flow {
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    Action.GRAPHQL_GET_RMN_CONSUMER_PROFILE_ATTEMPT,
                    group = DevAnalyticGroup.RMN
                ),
                TrackingDestination.NEW_RELIC
            )
            emit(rdcNetworking.getRMNConsumerProfile())
        }
            .map { response ->
                val data = response.data ?: throw NoConsumerProfileDataException()
                Result.success(data)
            }
            .catch { throwable ->
                when (throwable) {
                    is ApolloException -> {
                        trackerManager.logEvent(
                            TrackingEvent.Custom(
                                Action.RMN_AGENT_CONSUMER_PROFILE_GRAPHQL_FAILURE,
                                group = DevAnalyticGroup.RMN
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        emit(Result.failure(throwable))
                    }

                    else -> {
                        trackerManager.logEvent(
                            TrackingEvent.HandledException(
                                Action.RMN_AGENT_CONSUMER_PROFILE_GRAPHQL_EXCEPTION,
                                throwable,
                                group = DevAnalyticGroup.RMN,
                                severity = SeverityLevel.MAJOR
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        emit(Result.failure(throwable))
                    }
                }
            }
            .flowOn(dispatcher)

    /**
     * Returns the mutation data or a failure, in the same Result shape as the two reads.
     */
    override fun updateConsumerProfile(
        profileUpdate: ConsumerProfileUpdateData
    ): Flow<Result<UpdateConsumerProfileMutation.Data>> =
        flow {
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    Action.GRAPHQL_UPDATE_CONSUMER_PROFILE_ATTEMPT,
                    group = DevAnalyticGroup.RMN
                ),
                TrackingDestination.NEW_RELIC
            )
            // presentIfNotNull turns a null field into Absent, so that field is left out of the
            // mutation instead of being sent as null. For example, firstName "Ann" with the other
            // two fields null sends only the first name. The arguments are positional, so their
            // order must match the input type's constructor.
            val input = ConsumerProfileUpdateInput(
                Optional.presentIfNotNull(profileUpdate.firstName),
                Optional.presentIfNotNull(profileUpdate.lastName),
                Optional.presentIfNotNull(profileUpdate.phoneNumber),
            )
            // The input is built inside the flow, so it is rebuilt from profileUpdate on each
            // collection, after the attempt event is logged.
            emit(rdcNetworking.updateConsumerProfile(input))
        }
            .map { response ->
                val data = response.data ?: throw NoConsumerProfileUpdateException()
                Result.success(data)
            }
            .catch { throwable ->
                when (throwable) {
                    is ApolloException -> {
                        trackerManager.logEvent(
                            TrackingEvent.Custom(
                                Action.GRAPHQL_UPDATE_CONSUMER_PROFILE_FAILURE,
                                group = DevAnalyticGroup.RMN
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        emit(Result.failure(throwable))
                    }

                    else -> {
                        // A null-data response reaches this branch through
                        // NoConsumerProfileUpdateException unless that type is an ApolloException.
                        // Either way the collector receives it as Result.failure.
                        trackerManager.logEvent(
                            TrackingEvent.HandledException(
                                Action.GRAPHQL_UPDATE_CONSUMER_PROFILE_EXCEPTION,
                                throwable,
                                group = DevAnalyticGroup.RMN,
                                severity = SeverityLevel.MAJOR
                            ),
                            TrackingDestination.NEW_RELIC
                        )
                        emit(Result.failure(throwable))
                    }
                }
            }
            .flowOn(dispatcher)
}
