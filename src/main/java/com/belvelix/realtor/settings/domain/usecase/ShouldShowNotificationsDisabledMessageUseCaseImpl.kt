/*
 * Decides whether to show the notifications-disabled message from the feature flag, the dismissal
 * state and the caller's OS notification setting.
 */
package com.belvelix.realtor.settings.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ShouldShowNotificationsDisabledMessageUseCaseImpl @Inject constructor(
    /*
     * Checks for the feature flag.
     */
    private val getNotificationsDisabledMessageFeatureFlagUseCase: GetNotificationsDisabledMessageFeatureFlagUseCase,

    /*
     * Checks to see if the user has dismissed that message recently.
     */
    private val isNotificationsDisabledMessageDismissedUseCase: IsNotificationsDisabledMessageDismissedUseCase,
) : ShouldShowNotificationsDisabledMessageUseCase {
    override operator fun invoke(areOSNotificationsEnabled: Boolean): Flow<Boolean> {
        // combine waits for a first value from both flows, then emits again on each dismissal
        // update while keeping the flag's single value. areOSNotificationsEnabled stays fixed for
        // this flow. Flag true, not dismissed and OS notifications off gives true.
        return combine(
            getNotificationsDisabledMessageFeatureFlagUseCase(),
            isNotificationsDisabledMessageDismissedUseCase()
        ) { isFeatureFlagEnabled, isDismissed ->
            isFeatureFlagEnabled && !isDismissed && !areOSNotificationsEnabled
        }
    }
}
