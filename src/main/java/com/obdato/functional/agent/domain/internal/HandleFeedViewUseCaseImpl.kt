/*
 * Builds the listings feed URL and returns it as a one-value flow. When a saved filter id is
 * present it is added as the sid parameter.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.HandleFeedViewUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class HandleFeedViewUseCaseImpl @Inject constructor() : HandleFeedViewUseCase {

    private fun buildFeedUrl(savedFilterId: String?): String {
        // Example: savedFilterId "42" gives "...?sid=42&dt=android", and null gives
        // "...?dt=android".
        return if (savedFilterId != null) {
            "https://listings.example?sid=$savedFilterId&dt=android"
        } else {
            "https://listings.example?dt=android"
        }
    }

    override fun invoke(groupId: String?, savedFilterId: String?): Flow<String> =
        flowOf(buildFeedUrl(savedFilterId))
}
