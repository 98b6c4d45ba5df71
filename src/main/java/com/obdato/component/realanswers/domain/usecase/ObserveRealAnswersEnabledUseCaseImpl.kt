/*
 * Emits whether RealAnswers is enabled, which needs both the REALANSWERS_AI feature flag on and a
 * user with ACTIVE_USER login status. The flag is read synchronously, so a tick stream forces
 * re-reads for about five seconds (10 × 500 ms), each paired with the latest user. Repeated values
 * are suppressed, and every emission is a success.
 */
package com.obdato.component.realanswers.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.models.RealAnswersFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class ObserveRealAnswersEnabledUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val userProviderService: UserProviderService
) : ObserveRealAnswersEnabledUseCase {
    override fun invoke(): Flow<Result<Boolean>> {
        // A flow that emits immediately, then 10 more times at 500 ms intervals,
        // so the feature flag is rechecked
        val flagRecheckFlow = flow {
            emit(Unit) // immediate first check
            repeat(10) {
                delay(500)
                emit(Unit)
            }
        }

        // combine waits for both a user and a tick, then re-evaluates when either emits; after the
        // last tick, only a new user value triggers another read of the flag.
        return userProviderService.currentUser.combine(flagRecheckFlow) { user, _ ->
            Result.success(
                getFeatureFlagEnabledUseCase(RealAnswersFeatureKeys.REALANSWERS_AI) &&
                    user.loginStatus == UserStatus.ACTIVE_USER
            )
        }.distinctUntilChanged()
    }
}
