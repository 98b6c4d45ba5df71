/*
 * Declares a handler taking two nullable ids, groupId and savedFilterId, that emits a String.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Handle feed.view track action
 */
interface HandleFeedViewUseCase {
    operator fun invoke(groupId: String?, savedFilterId: String?): Flow<String>
}
