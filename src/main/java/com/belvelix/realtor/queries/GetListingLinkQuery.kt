/*
 * Declares a GraphQL query that looks up one home by a required property id plus an optional
 * listing id and listing type, and returns the home's href and permalink. Because the class is a
 * data class over those three values, two instances with the same inputs are equal. The values
 * reach the request through serializeVariables, and the response is read by the adapter from
 * adapter() into Data and Home.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetListingLinkQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetListingLinkQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetListingLinkQuerySelections

data class GetListingLinkQuery(
    val property_id: String,
    val listing_id: String?,
    val listing_type: String?,
) : Query<GetListingLinkQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "d9c98e1cc1a0de5d9a188fafe31a97f94b7b641b8fd0207136daa8647f934907"

        const val OPERATION_NAME: String = "GetListingLinkQuery"

        /**
         * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
         * template; the text declares property_id as ID! and the other two as nullable, matching
         * the Kotlin property types.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetListingLinkQuery(${'$'}property_id: ID!, ${'$'}listing_id: ID, ${'$'}listing_type: String) { home(property_id: ${'$'}property_id, listing_id: ${'$'}listing_id, listing_type: ${'$'}listing_type) { href permalink } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = GetListingLinkQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
                name = "data",
                type = com.belvelix.realtor.type.Query.type
            ).selections(GetListingLinkQuerySelections.__root)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Passes this query itself to the variables adapter, which writes the variables JSON from
        // this instance's properties.
        GetListingLinkQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * home and both of its fields are nullable, so callers must handle null at each level before
     * using a link.
     */
    data class Data(
        val home: Home?
    ) : Query.Data

    data class Home(
        val href: String?,
        val permalink: String?
    )
}
