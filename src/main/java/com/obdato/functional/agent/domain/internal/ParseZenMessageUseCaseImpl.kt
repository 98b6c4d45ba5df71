/*
 * Decodes a raw message string into a ZenListUIDecodedEvent and emits it as a one-value Flow. The
 * decoding itself is delegated to ZenListUIDecodedEvent.parseMessage, using the injected Gson and
 * use-case provider.
 */
package com.obdato.functional.agent.domain.internal

import com.google.gson.Gson
import com.obdato.functional.agent.domain.usecase.ParseZenMessageUseCase
import com.obdato.functional.agent.presentation.model.events.ZenListUIDecodedEvent
import com.obdato.functional.agent.presentation.model.events.ZenUseCaseProviderImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public class ParseZenMessageUseCaseImpl @Inject constructor(
    private val gson: Gson,
    private val useCaseProvider: ZenUseCaseProviderImpl
) : ParseZenMessageUseCase {
    public override fun invoke(message: String?): Flow<ZenListUIDecodedEvent> {
        // flowOf takes a value that has already been computed, so parsing runs here; any Exception
        // it throws becomes an UnknownMessageReceived event of type "parsing_error" instead of
        // propagating. A null message is replaced by an empty string first.
        return try {
            flowOf(
                value = ZenListUIDecodedEvent.parseMessage(
                    messageContent = message ?: "",
                    gson = gson,
                    useCaseProvider = useCaseProvider
                )
            )
        } catch (e: Exception) {
            flowOf(value = ZenListUIDecodedEvent.UnknownMessageReceived(type = "parsing_error"))
        }
    }
}
