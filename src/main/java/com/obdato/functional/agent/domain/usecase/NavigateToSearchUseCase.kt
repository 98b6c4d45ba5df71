/*
 * Declares a no-argument call that emits an Intent or a failure inside a Result.
 */
package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import kotlinx.coroutines.flow.Flow

interface NavigateToSearchUseCase {
    operator fun invoke(): Flow<Result<Intent>>
}
