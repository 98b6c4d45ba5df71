/*
 * Converts property note GraphQL results into domain PropertyNote objects. A created note keeps
 * only its id, text, dates and property id. Fetched notes also carry the creator, rating, type and
 * feedback provider, and are grouped by property id.
 */
package com.belvelix.network.graphql

import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.queries.GetPropertyNotesQuery
import com.belvelix.realtor_core.javalib.model.domain.property.NoteCreator
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote

fun CreatePropertyNoteMutation.Data.toPropertyNote(): PropertyNote? {
    val inputNote = this.property_note_create
    // Null when the mutation returned no note; inside run, id is the note's own id.
    return inputNote?.run {
        PropertyNote(
            id,
            inputNote.note,
            inputNote.created_date,
            inputNote.updated_date,
            inputNote.property_id,
            null,
            null,
            null,
            null
        )
    }
}

fun GetPropertyNotesQuery.Data.toPropertyNotesMap(): Map<String, List<PropertyNote>> {
    // A null consumer or a null note list gives an empty map; toMap keeps the last list when a
    // property id repeats.
    return consumer?.property_notes?.map { requestedNote ->
        val propertyId = requestedNote.property_id
        propertyId to requestedNote.notes.map { note ->
            val id = note.id
            val text = note.note
            val createdDate = note.created_date
            val updatedDate = note.updated_date
            val propertyId = requestedNote.property_id
            // A missing creator still gives a NoteCreator, with all three fields null.
            val createdBy = NoteCreator(
                note.created_by?.first_name,
                note.created_by?.last_name,
                note.created_by?.role?.rawValue
            )
            val rating = note.rating
            val type = note.type
            val feedbackProviderName = note.feedback_provider_name

            PropertyNote(
                id,
                text,
                createdDate,
                updatedDate,
                propertyId,
                createdBy,
                rating,
                type,
                feedbackProviderName
            )
        }
    }?.toMap().orEmpty()
}
