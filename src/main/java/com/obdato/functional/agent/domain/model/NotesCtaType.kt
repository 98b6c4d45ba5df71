package com.obdato.functional.agent.domain.model

/**
 * CTA action type for the notes section.
 */
enum class NotesCtaType {
    /**
     * NotesSectionData carries exactly one of these as its ctaType.
     */
    ADD_NOTE,
    VIEW_ALL_NOTES
}
