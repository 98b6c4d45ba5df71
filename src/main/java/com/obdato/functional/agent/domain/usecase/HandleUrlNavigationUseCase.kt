package com.obdato.functional.agent.domain.usecase

/**
 * Handle url navigation logic
 */
interface HandleUrlNavigationUseCase {
    /**
     * It returns a Boolean synchronously, so callers can decide immediately without collecting a
     * Flow.
     */
    operator fun invoke(url: String?): Boolean
}
