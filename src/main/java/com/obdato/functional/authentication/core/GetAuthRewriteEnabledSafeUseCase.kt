/*
 * Suspending Boolean check whose three parameters default to 5000L, false and false.
 */
package com.obdato.functional.authentication.core

interface GetAuthRewriteEnabledSafeUseCase {
    suspend operator fun invoke(
        timeoutMs: Long = 5000L,
        defaultValue: Boolean = false,
        noCache: Boolean = false
    ): Boolean
}
