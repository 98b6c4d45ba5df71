/*
 * Declares one method that takes a step ID and URL and returns a flow.
 */
package com.obdato.foryou.domain.usecase

import kotlinx.coroutines.flow.Flow

interface HandleNextStepRedirectionUseCase {
    fun redirect(nextStepId: String, redirectUrl: String): Flow<*>
}
