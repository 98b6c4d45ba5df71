/*
 * Builds RealAnswers request headers from a valid access token and the app version, and emits them
 * with the token as one Result from a cold flow. The lookups run on the IO dispatcher, and
 * ordinary exceptions become Result.failure.
 */
package com.obdato.component.realanswers.domain.usecase

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.usecase.GetAppVersionUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetRealAnswersHeadersUseCaseImpl @Inject constructor(
    private val getValidAccessTokenUseCase: GetValidAccessTokenUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetRealAnswersHeadersUseCase {
    override fun invoke(): Flow<Result<RealAnswersAuthHeaders>> = flow {
        val result = try {
            val token = getValidAccessTokenUseCase()
            // A blank token is turned into a failure before any header is built.
            if (token.isBlank()) throw IllegalStateException("Access token must not be blank")

            val appVersion = getAppVersionUseCase()
            val headers = mapOf(
                "Authorization" to "Bearer $token",
                "RDC-Client-Version" to appVersion,
                "RDC-Client-Name" to "RDC_NATIVE_MOBILE-Android"
            )
            Result.success(RealAnswersAuthHeaders(headers = headers, accessToken = token))
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            RealtorLog.d(
                "GetRealAnswersHeaders",
                "Auth header construction failed, propagating to caller: ${e.message}"
            )
            Result.failure(e)
        }
        // Emitting outside the try keeps exceptions thrown by the collector from being caught and
        // reported as a header failure.
        emit(result)
    }.flowOn(ioDispatcher)
}
