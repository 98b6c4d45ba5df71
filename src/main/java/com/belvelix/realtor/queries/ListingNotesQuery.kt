/*
 * Describes a GraphQL query that fetches one property's listing notes for the current consumer,
 * one cursor-based page at a time. The query object returns its fixed id, text and name, delegates
 * writing its variables to the variables adapter and parsing the reply to the response adapter,
 * and builds its root field from the shared selections. The nested data classes mirror the reply:
 * consumer, notes connection with count and page info, edges, node, creator and avatar.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.ListingNotesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.ListingNotesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.ListingNotesQuerySelections
import com.belvelix.realtor.type.RmnNoteCreatorKind
import java.net.URL

/**
 * When first stays Optional.Absent the variable is left out and the document's default of 10
 * applies; after has no default, so callers must pass it, null included.
 */
data class ListingNotesQuery(
    val propertyId: String,
    val first: Optional<Int> = Optional.Absent,
    val after: String?
) : Query<ListingNotesQuery.Data> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ListingNotesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the Data adapter so it reads the reply's JSON object.
        return ListingNotesQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(ListingNotesQuerySelections.__root).build()
    }

    /**
     * consumer is nullable, so a reply may carry data without any consumer.
     */
    data class Data(val consumer: Consumer?) : Query.Data

    data class Consumer(
        val id: String,
        val rmn_listing_notes: Rmn_listing_notes
    )

    data class Rmn_listing_notes(
        val total_count: Int,
        val page_info: Page_info,
        val edges: List<Edge>
    )

    data class Page_info(
        val has_next_page: Boolean,
        val has_previous_page: Boolean,
        val start_cursor: String?,
        val end_cursor: String?
    )

    data class Edge(
        val cursor: String,
        val node: Node
    )

    data class Node(
        val id: String,
        val note: String,
        val created_at: Any,
        val updated_at: Any,
        val creator: Creator
    )

    data class Creator(
        val id: String?,
        val avatar: Avatar?,
        val name: String?,
        val type: RmnNoteCreatorKind
    )

    data class Avatar(
        val initials: String?,
        val url: URL?
    )
    
    companion object {
        /**
         * Apollo uses id() to send this hash in place of the full document for persisted queries.
         */
        const val OPERATION_ID: String = "10d152a5980737e1e916c64b9a8ea90ca44506dfbe28a2fa0d00eb85fc8a5c53"
        const val OPERATION_NAME: String = "ListingNotesQuery"
        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string for each GraphQL variable.
         */
        val OPERATION_DOCUMENT: String = "query ListingNotesQuery(${'$'}propertyId: ID!, ${'$'}first: Int = 10 , ${'$'}after: String) { consumer { id rmn_listing_notes(property_id: ${'$'}propertyId, first: ${'$'}first, after: ${'$'}after) { total_count page_info { has_next_page has_previous_page start_cursor end_cursor } edges { cursor node { id note created_at updated_at creator { id avatar { initials url } name type } } } } } }"
    }
}
