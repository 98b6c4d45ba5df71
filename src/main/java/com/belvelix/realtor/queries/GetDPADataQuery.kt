/*
 * Defines a GraphQL query that asks dpa_eligible whether an address and zip qualify, returning
 * success, count and max. The constructor properties are the query's variables: serializeVariables
 * writes them through the variables adapter, and the reply is parsed into Data → Dpa_eligible.
 * Because it is a data class, two queries built with the same arguments are equal.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.adapter.GetDPADataQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetDPADataQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetDPADataQuerySelections

/**
 * address and zip map to the required String! variables, while includePrograms and price are
 * nullable to match the optional Boolean and Int.
 */
data class GetDPADataQuery(
        val address: String,
        val zip: String,
        val includePrograms: Boolean?,
        val price: Int?
    ) : Query<GetDPADataQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "ad2def36131f52442402edb41ab5fe0c3b83ec933f30fc633f4291644ed32290"
        const val OPERATION_NAME: String = "GetDPAData"

        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string, so the server receives
         * $address, $zip and the others as variable references.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetDPAData(${'$'}address: String!, ${'$'}zip: String!, ${'$'}includePrograms: Boolean, ${'$'}price: Int) { dpa_eligible(address: ${'$'}address, zip: ${'$'}zip, include_programs: ${'$'}includePrograms, price: ${'$'}price) { success count max } }"
    }

    override fun adapter(): Adapter<GetDPADataQuery.Data> =
        GetDPADataQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the generated variables adapter, which writes this instance's properties as the
     * variables object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetDPADataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(GetDPADataQuerySelections.__root).build()

    /**
     * dpa_eligible and each of its three fields are nullable, so callers must handle null at every
     * level.
     */
    data class Data(
        val dpa_eligible: Dpa_eligible?
    ) : Query.Data

    data class Dpa_eligible(
        val success: Boolean?,
        val count: Int?,
        val max: Int?
    )
}
