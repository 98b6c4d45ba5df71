/*
 * Turns each chat last-viewed update result into a log line, debug on success and error with the
 * message on failure.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.logger.RealtorLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Result<Unit>>.logChatLastViewedUpdate(): Flow<Unit> = map { result ->
    result.fold(
        onSuccess = { RealtorLog.d("HomeViewModel", "Chat last viewed updated") },
        onFailure = { e -> RealtorLog.e("HomeViewModel", "Failed to update chat last viewed: ${e.message}") }
    )
    // Emits Unit for every result, so a failed update is logged but never ends the flow.
    Unit
}
