package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.AuthState
import kotlinx.coroutines.flow.StateFlow

/**
 * Use case interface for retrieving a **reactive stream** of the current authentication state.
 *
 * Provides a [StateFlow] that emits the current [AuthState] representing the user’s authentication status.
 * Consumers can collect updates in UI layers, navigation guards, or domain logic to adapt behavior
 * based on authentication status.
 *
 * ## Usage
 * ```kotlin
 * getAuthStateUseCase().collect { authState ->
 *     render(authState)
 * }
 * ```
 */
interface GetAuthStateUseCase {
    /**
     * Returns a reactive [StateFlow] exposing the current authentication state.
     *
     * @return [StateFlow] of [AuthState].
     */
    operator fun invoke(): StateFlow<AuthState>
}
