/*
 * Pairs each URL emitted by the Renovate URL use case with a bearer Authorization header, fetching
 * an access token for every emission on the IO dispatcher. A token call that throws is logged as a
 * major exception and comes out as a failed result instead of an exception.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCase
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.RenovateUrlWithHeaders
import com.obdato.functional.agent.domain.usecase.BuildAuthenticatedRenovateUrlUseCase
import com.obdato.functional.agent.domain.usecase.BuildRenovateUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class BuildAuthenticatedRenovateUrlUseCaseImpl @Inject constructor(
    private val buildRenovateUrlUseCase: BuildRenovateUrlUseCase,
    private val getValidAccessTokenUseCase: GetValidAccessTokenUseCase
) : BuildAuthenticatedRenovateUrlUseCase {

    override fun invoke(
        propertyId: String?,
        photoHref: String?
    ): Flow<Result<RenovateUrlWithHeaders>> {
        // The token is requested inside map, so each upstream emission makes its own token call,
        // and the upstream value is placed in url unchanged.
        return buildRenovateUrlUseCase(propertyId, photoHref).map { urlResult ->
            getValidAccessTokenUseCase.runCatching { invoke() }
                .onFailure {
                    // runCatching turns a thrown token error into a failure, which is logged here
                    // and then passed on by fold as Result.failure. On success the header value is
                    // "Bearer " followed by the token.
                    RealtorLog.logException(
                        action = Action.RMN_RENOVATE_GET_TOKEN_EXCEPTION,
                        group = DevAnalyticGroup.RMN,
                        message = "invoke: failed to get access token for Renovate WebView",
                        throwable = it,
                        severity = SeverityLevel.MAJOR
                    )
                }.fold(
                    onSuccess = { token ->
                        Result.success(
                            RenovateUrlWithHeaders(
                                url = urlResult,
                                headers = mapOf("Authorization" to "Bearer $token")
                            )
                        )
                    },
                    onFailure = { exception -> Result.failure(exception) }
                )
        }.flowOn(Dispatchers.IO)
    }
}
