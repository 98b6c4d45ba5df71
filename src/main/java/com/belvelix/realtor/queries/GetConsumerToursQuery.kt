/*
 * Defines a GraphQL query that takes no variables and fetches the consumer's tours, each with
 * timestamps, a stop count and a hero listing's property ID. The query class supplies the
 * operation's identity, text and variables, which are always empty. The response adapter builds
 * Data, then Consumer, then Rmn_tour and Hero_listing. rootField() mirrors the document's
 * selections under the root "data" field.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetConsumerToursQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetConsumerToursQuerySelections
import java.util.Date

class GetConsumerToursQuery : Query<GetConsumerToursQuery.Data> {
    /**
     * Equality and hashCode depend only on the class, since every instance sends the same
     * variable-free request.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetConsumerToursQuery::class

    override fun hashCode(): Int = GetConsumerToursQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The body is empty because the operation takes no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> = GetConsumerToursQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
            .selections(GetConsumerToursQuerySelections.__root)
            .build()

    data class Data(
        val consumer: Consumer?,
    ) : Query.Data

    data class Consumer(
        val rmn_tours: List<Rmn_tour>,
    )

    /**
     * date is typed Any because its scalar has no Kotlin mapping here, so callers must inspect the
     * value they receive. deleted_at is nullable and stays null for a tour that was never deleted.
     */
    data class Rmn_tour(
        val id: String,
        val created_at: Date,
        val date: Any,
        val deleted_at: Date?,
        val stops: Int,
        val hero_listing: Hero_listing?,
    )

    data class Hero_listing(
        val property_id: String,
    )

    companion object {
        const val OPERATION_ID: String =
            "4fa264d3713199030a29740198770e1beeb8ffb823fa5a9cdb3cc308330eadf8"

        const val OPERATION_NAME: String = "GetConsumerTours"

        /**
         * The text must stay in line with the generated selections and response adapter, which
         * expect exactly these fields.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetConsumerTours { consumer { rmn_tours { id created_at date deleted_at stops hero_listing { property_id } } } }"
    }
}
