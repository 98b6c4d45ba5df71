/*
 * Represents one Apollo GraphQL query that fetches a customer's shared collections for an agent
 * connection. The two constructor properties are written as the query's variables by the variables
 * adapter. The response adapter parses the returned JSON into the nested Data classes below.
 * rootField exposes the compiled selection tree, rooted at the schema's Query type, that matches
 * OPERATION_DOCUMENT.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRMNCustomerSharedCollectionsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetRMNCustomerSharedCollectionsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetRMNCustomerSharedCollectionsQuerySelections
import com.belvelix.realtor.type.RmnCustomerSharedCollectionsInput

/**
 * id is sent as the $id argument of rmn_agent_connection, and input is sent as the $input argument
 * of rmn_customer_shared_collections.
 */
data class GetRMNCustomerSharedCollectionsQuery(
    val id: String,
    val input: RmnCustomerSharedCollectionsInput
) : Query<GetRMNCustomerSharedCollectionsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetRMNCustomerSharedCollectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetRMNCustomerSharedCollectionsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
                .selections(GetRMNCustomerSharedCollectionsQuerySelections.__root).build()
    }

    companion object {
        /**
         * id() returns this fixed identifier, which Apollo can send in place of the full document
         * for persisted queries.
         */
        const val OPERATION_ID: String = "48a8da785737a4b883c3980e209eeaf2d7886933f8e89b118ad69088f2eb9676"
        const val OPERATION_NAME: String = "GetRMNCustomerSharedCollections"
        /**
         * Each ${'$'} produces a literal dollar sign, so Kotlin does not read $id or $input as
         * string templates.
         */
        val OPERATION_DOCUMENT: String =
                "query GetRMNCustomerSharedCollections(${'$'}id: ID!, ${'$'}input: RmnCustomerSharedCollectionsInput!) { rmn_agent_connection(id: ${'$'}id) { rmn_customer_shared_collections(input: ${'$'}input) { results { id name updated_at listings { listing { property_id photos { href } } } } } } }"
    }

    data class Data(
        val rmn_agent_connection: Rmn_agent_connection
    ) : Query.Data

    data class Rmn_agent_connection(
        val rmn_customer_shared_collections: Rmn_customer_shared_collections
    )

    data class Rmn_customer_shared_collections(
        val results: List<Result>
    )

    /**
     * Only id is non-null here, so name, updated_at and listings may each be absent in a result.
     */
    data class Result(
        val id: String,
        val name: String?,
        val updated_at: Any?,
        val listings: List<Listing>?
    )

    data class Listing(
        val listing: Listing1?
    )

    /**
     * The 1 suffix keeps this class distinct from the Listing wrapper, whose field is also named
     * listing.
     */
    data class Listing1(
        val property_id: String,
        val photos: List<Photo>?
    )

    data class Photo(
        val href: String?
    )
}
