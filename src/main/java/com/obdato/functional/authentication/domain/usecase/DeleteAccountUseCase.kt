package com.obdato.functional.authentication.domain.usecase


/**
 * Use case interface for deleting the current user account.
 *
 * ## Example
 * ```kotlin
 * suspend fun deleteCurrentAccount() {
 *     deleteAccountUseCase()
 *         .onFailure { error ->
 *             println("Failed to delete account: ${error.localizedMessage}")
 *         }
 * }
 * ```
 */
interface DeleteAccountUseCase {

    /**
     * Deletes the current authenticated user’s account.
     *
     * @return [kotlin.Result] containing `Unit` on success, or an exception on failure.
     */
    suspend operator fun invoke(): Result<Unit>
}
