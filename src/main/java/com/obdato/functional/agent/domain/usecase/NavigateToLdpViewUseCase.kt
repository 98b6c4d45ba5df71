/*
 * Declares building an Android Intent for a property id, emitted without a Result.
 */
package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import kotlinx.coroutines.flow.Flow

interface NavigateToLdpViewUseCase {
    operator fun invoke(propertyId: String): Flow<Intent>
}
