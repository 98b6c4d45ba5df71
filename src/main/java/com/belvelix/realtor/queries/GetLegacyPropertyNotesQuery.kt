/*
 * Defines a GraphQL query for the current user's property notes on the Apollo runtime; it takes no
 * arguments. Apollo takes the query text, id and name from the companion constants, parses the
 * response JSON into Data through the response adapter, and reads the selection tree from
 * rootField. Data nests an optional User, then notes grouped by property, then each note with its
 * optional author.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetLegacyPropertyNotesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetLegacyPropertyNotesQuerySelections
import com.belvelix.realtor.type.CollaboratorRoleType
import java.util.Date

class GetLegacyPropertyNotesQuery : Query<GetLegacyPropertyNotesQuery.Data> {
    override fun adapter(): Adapter<Data> = GetLegacyPropertyNotesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Equality depends only on the class because the query holds no variables, so any two
     * instances are equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField
    {
        // The root is a field named "data" of the schema's Query type, whose selections come from
        // the matching selections object.
        return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
.selections(GetLegacyPropertyNotesQuerySelections.__root)
                .build()
    }

    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    data class Data(
        val user: User?
    ) : Query.Data

    /**
     * A null user in Data means there are no notes at all, while a present user always has a
     * property_notes list, which may be empty.
     */
    data class User(
        @Deprecated(message = "No longer supported")
        val property_notes: List<Property_note>
    )

    data class Property_note(
        val property_id: String,
        val notes: List<Note>
    )

    data class Note(
        val id: String,
        val note: String?,
        val created_date: Date,
        val updated_date: Date,
        val created_by: Created_by?,
        val rating: Int?,
        val type: String?,
        val feedback_provider_name: String?
    )

    data class Created_by(
        val first_name: String?,
        val last_name: String?,
        val role: CollaboratorRoleType?
    )

    companion object {
        const val OPERATION_ID: String = "bf225ec28b2f67ccb8354885b19c10033b7f31786bb7d43dbb1a9acc8021f07a"

        val OPERATION_DOCUMENT: String
            get() = "query getLegacyPropertyNotes { user { property_notes { property_id notes { id note created_date updated_date created_by { first_name last_name role } rating type feedback_provider_name } } } }"

        const val OPERATION_NAME: String = "getLegacyPropertyNotes"
    }
}
