package com.obdato.functional.authentication.domain.usecase

import com.obdato.functional.authentication.domain.model.BaseResponse

/**
 * Use case interface for deleting the current user account.
 *
 * ## Example
 * ```kotlin
 * suspend fun deleteCurrentAccount() {
 *     deleteAccountUseCase.deleteUserAccount()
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
     * @return [kotlin.Result] containing the [BaseResponse] on success, or an exception on failure.
     */
    suspend fun deleteUserAccount(): Result<BaseResponse>
}
