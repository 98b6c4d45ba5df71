package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.model.NotesCtaType
import com.obdato.functional.agent.domain.usecase.DetermineNotesCtaUseCase
import javax.inject.Inject

/**
 * Offers to view all notes when the listing has more than the notes section shows, and to add one
 * otherwise. The section shows the first three notes (GetNotesSectionDataUseCaseImpl takes three and
 * passes the total here, so that the CTA can reflect notes that are not shown), and both CTAs open
 * the same notes pane, where every note is listed and a note is added.
 */
internal class DetermineNotesCtaUseCaseImpl @Inject constructor() : DetermineNotesCtaUseCase {

    override fun determineNotesCta(totalNotesCount: Int): NotesCtaType =
        if (totalNotesCount > SHOWN_NOTES) NotesCtaType.VIEW_ALL_NOTES else NotesCtaType.ADD_NOTE

    private companion object {
        const val SHOWN_NOTES = 3
    }
}
