package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Handles a new-notification message from the agent web view.
 */
interface HandleNewNotificationUseCase {
    operator fun invoke(): Flow<Unit>
}
