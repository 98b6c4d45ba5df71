/*
 * Checks a note and emits one Boolean that is true only for non-blank text of at most 5000
 * characters.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.ValidateNoteUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

class ValidateNoteUseCaseImpl @Inject constructor() : ValidateNoteUseCase {
    /**
     * Whitespace-only text fails at any length.
     */
    override fun invoke(text: String): Flow<Boolean> = flowOf(text.isNotBlank() && text.length <= 5000)
}
