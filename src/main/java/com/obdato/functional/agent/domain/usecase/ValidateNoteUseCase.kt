/*
 * Declares an invocable note-text check whose Flow emits a Boolean.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ValidateNoteUseCase {
    operator fun invoke(text: String): Flow<Boolean>
}
