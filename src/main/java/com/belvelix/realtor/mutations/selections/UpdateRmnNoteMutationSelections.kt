/*
 * Describes the selection tree for a mutation that calls rmn_update_note with the operation's
 * input variable. It reads back a non-null response holding a success flag and the updated note
 * with its creator. The lists are declared from the innermost, __creator, outward to __root,
 * because Kotlin initializes object properties in declaration order.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnNote
import com.belvelix.realtor.type.RmnNoteCreateResponse
import com.belvelix.realtor.type.RmnNoteCreator
import com.belvelix.realtor.type.RmnNoteCreatorKind

object UpdateRmnNoteMutationSelections {
    /**
     * Unlike the note's own id, the creator's id and name may be null; only the kind, an
     * RmnNoteCreatorKind enum value, is non-null.
     */
    private val __creator: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "type",
            type = RmnNoteCreatorKind.type.notNull()
        )
        .build()
    )

    /**
     * The note's timestamps use the DateTimeISO scalar type, and every field here, creator
     * included, is non-null within a present note.
     */
    private val __note: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "note",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "created_at",
            type = DateTimeISO.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "updated_at",
            type = DateTimeISO.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "creator",
            type = RmnNoteCreator.type.notNull()
        )
        .selections(__creator)
        .build()
    )

    /**
     * success is non-null while note is nullable, so the schema permits a response that reports
     * its flag without any note.
     */
    private val __rmn_update_note: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "note",
            type = RmnNote.type
        )
        .selections(__note)
        .build()
    )

    /**
     * The root field is non-null and typed RmnNoteCreateResponse; its success and note fields are
     * read through __rmn_update_note.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_update_note",
            type = RmnNoteCreateResponse.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(__rmn_update_note)
        .build()
    )
}
