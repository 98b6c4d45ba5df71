/*
 * Defines one GraphQL query that checks eligibility for a rentals application, plus the typed
 * shape of its answer. An Apollo client identifies the operation with document(), name() and id(),
 * and writes the single params variable via serializeVariables. It parses the reply into Data
 * through adapter(). rootField() binds the response root to the schema Query type with the
 * selection set used when reading results. The class keeps no mutable state beyond its immutable
 * params.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.RentalsApplicationEligibilityCheckQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.RentalsApplicationEligibilityCheckQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.RentalsApplicationEligibilityCheckQuerySelections
import com.belvelix.realtor.type.RentalsApplicationEligibilityInput
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus

data class RentalsApplicationEligibilityCheckQuery(
    val params: RentalsApplicationEligibilityInput
) : Query<RentalsApplicationEligibilityCheckQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Delegates to the variables adapter with this query, so params is written as the one variable
     * that the document's $params placeholder expects.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RentalsApplicationEligibilityCheckQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the response adapter so it reads Data from a JSON object.
     */
    override fun adapter(): Adapter<Data> = RentalsApplicationEligibilityCheckQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The root is named "data" because GraphQL responses carry their result under that key.
        return CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
            .selections(selections = RentalsApplicationEligibilityCheckQuerySelections.__root)
            .build()
    }

    data class Data(
        val rentals_application_eligibility_check: Rentals_application_eligibility_check
    ) : Query.Data

    /**
     * Holds the property_id returned by the server alongside the nested status.
     */
    data class Rentals_application_eligibility_check(
        val property_id: String,
        val rentals_application_eligibility_status: Rentals_application_eligibility_status
    )

    data class Rentals_application_eligibility_status(
        val status: RentalsApplicationEligibilityStatus
    )

    companion object {
        const val OPERATION_ID: String = "027e2c0685ad894f1c115e5438453a691e8bb208d8b63622cd767614037998c1"

        /**
         * Rebuilt on each access; ${'$'} emits a literal dollar sign so Kotlin doesn't read
         * $params as string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query RentalsApplicationEligibilityCheck(${'$'}params: RentalsApplicationEligibilityInput!) { rentals_application_eligibility_check(params: ${'$'}params) { property_id rentals_application_eligibility_status { status } } }"

        const val OPERATION_NAME: String = "RentalsApplicationEligibilityCheck"
    }
}
