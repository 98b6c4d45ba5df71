package com.obdato.functional.authentication.domain.usecase

/**
 * Use case interface for clearing all authentication tokens from storage.
 *
 * Removes the current access and refresh tokens, effectively invalidating the user’s session.
 *
 * ## Key behaviors
 * - Deletes all persisted tokens.
 * - Wraps failures in a [Result] while returning `Unit` on success.
 *
 * ## Usage
 * ```kotlin
 * suspend fun logoutUser() {
 *     clearTokensUseCase.clearTokens().onSuccess {
 *         println("User tokens cleared successfully.")
 *     }.onFailure { error ->
 *         Log.e("Auth", "Failed to clear tokens: ${error.message}", error)
 *     }
 * }
 * ```
 */
interface ClearTokensUseCase {
    /**
     * Clears all stored authentication tokens.
     *
     * @return `Result.success(Unit)` when tokens are successfully cleared, or `Result.failure(Throwable)` on error.
     */
    suspend fun clearTokens(): Result<Unit>
}
