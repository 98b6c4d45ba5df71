package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.NotesCtaType

/**
 * Determines which CTA type to show for a property based on total notes count
 */
interface DetermineNotesCtaUseCase {
    /**
     * The empty companion object lets extension functions be attached to DetermineNotesCtaUseCase
     * itself.
     */
    companion object

    fun determineNotesCta(totalNotesCount: Int): NotesCtaType
}
