/*
 * Declares sign-on click tracking for Google or Facebook, returning an untyped Flow.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface TrackSocialSignOnClickUseCase {
    fun trackSignOnClick(socialPlatform: SocialPlatform): Flow<*>

    enum class SocialPlatform {
        GOOGLE,
        FACEBOOK
    }
}
