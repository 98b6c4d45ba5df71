package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.events.ZenListUIDecodedEvent
import kotlinx.coroutines.flow.Flow

fun interface ParseZenMessageUseCase {
    /**
     * Turns a message posted by the web view into its decoded event; a message that cannot be
     * read arrives as an UnknownMessageReceived event.
     */
    operator fun invoke(message: String?): Flow<ZenListUIDecodedEvent>
}
