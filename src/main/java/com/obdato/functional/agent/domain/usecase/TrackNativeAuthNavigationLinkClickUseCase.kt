/*
 * Declares click tracking for a sign-up or log-in direction, returning an untyped Flow.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface TrackNativeAuthNavigationLinkClickUseCase {
    fun trackNavigationLinkClick(direction: NavigationDirection): Flow<*>

    enum class NavigationDirection {
        TO_SIGN_UP,
        TO_LOG_IN
    }
}
