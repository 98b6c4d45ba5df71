/*
 * Describes the selection tree for a mutation that calls property_note_update with the operation's
 * input variable and reads back the returned PropertyNote, including its __typename. Every
 * selected field of the note is non-null, while the note itself is nullable.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyNote

object UpdatePropertyNoteMutationSelections {
    /**
     * __typename is selected as an ordinary non-null String field alongside id, so the response
     * carries the object's concrete GraphQL type name with it.
     */
    private val __property_note_update: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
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
            name = "created_date",
            type = DateTime.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "updated_date",
            type = DateTime.type.notNull()
        )
        .build()
    )

    /**
     * If the server returns null for property_note_update, the non-null rules of the child fields
     * do not come into play, since they only constrain a note that is present.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "property_note_update",
            type = PropertyNote.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(__property_note_update)
        .build()
    )
}
