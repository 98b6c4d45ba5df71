/*
 * A functional interface, so a lambda can implement it; it emits an Intent wrapped in a Result.
 */
package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import kotlinx.coroutines.flow.Flow

fun interface NavigateToLoginUseCase {
    operator fun invoke(showLoginScreen: Boolean): Flow<Result<Intent>>
}
