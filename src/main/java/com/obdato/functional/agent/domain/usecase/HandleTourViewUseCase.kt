/*
 * Declares turning a nullable tourId into an Android Intent that a Flow emits.
 */
package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * Handle tour.view track action
 */
interface HandleTourViewUseCase {
    operator fun invoke(tourId: String?): Flow<Intent>
}
