/*
 * Defines the Apollo Kotlin GetCommuteTime query. Its four properties are the query variables, and
 * serializeVariables writes them as JSON through the variables adapter. The response is read by
 * the response adapter into nested nullable types, Data, Home, Commute_time and Duration, ending
 * in a duration text. The operation document passes propertyId to home and the other three
 * variables to the commute_time input.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetCommuteTimeQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetCommuteTimeQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetCommuteTimeQuerySelections
import com.belvelix.realtor.type.TransportationType

data class GetCommuteTimeQuery(
    val propertyId: String,
    val destinationAddress: String,
    val transportationType: TransportationType,
    val withTraffic: Boolean
) : Query<GetCommuteTimeQuery.Data> {
    /**
     * Returns the same literal as OPERATION_ID, so editing one without the other makes them
     * disagree.
     */
    override fun id(): String =
        "759c2ba23f57f9d5e9357c6856dc9166e357612cf0f8839648d3cf5cd4b55987"

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Passes this query to the generated adapter, which writes its properties as the variables
     * object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetCommuteTimeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetCommuteTimeQuery_ResponseAdapter.Data.obj()

    /**
     * The root field "data" carries the selection tree used to read the response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.belvelix.realtor.type.Query.type
        ).selections(selections = GetCommuteTimeQuerySelections.__root).build()

    /**
     * Every level is nullable, so an absent home or commute_time becomes null rather than an
     * error.
     */
    data class Data(
        val home: Home?
    ) : Query.Data

    data class Home(
        @Deprecated(message = "No longer supported")
        val commute_time: Commute_time?
    )

    data class Commute_time(
        val duration: Duration?
    )

    data class Duration(
        val text: String?
    )

    companion object {
        const val OPERATION_ID: String =
            "759c2ba23f57f9d5e9357c6856dc9166e357612cf0f8839648d3cf5cd4b55987"

        const val OPERATION_NAME: String = "GetCommuteTime"

        /**
         * ${'$'} inserts a literal dollar sign so the GraphQL variable names are not read as
         * Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() =
                """query GetCommuteTime(${'$'}propertyId: ID!, ${'$'}destinationAddress: String!, ${'$'}transportationType: TransportationType!, ${'$'}withTraffic: Boolean!) { home(property_id: ${'$'}propertyId) { commute_time(input: { destination: { address: ${'$'}destinationAddress }  transportation_type: ${'$'}transportationType with_traffic: ${'$'}withTraffic } ) { duration { text } } } }"""
    }
}
