/*
 * Describes the getSchool GraphQL query for the Apollo Kotlin client: an instance carries the
 * school id variable, and the nested data classes mirror the fields selected in the query text.
 * Apollo calls serializeVariables to write the id into the request, sends the document or its id,
 * and parses the reply into Data through the response adapter, with rootField supplying the
 * selection tree.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSchoolQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSchoolQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSchoolQuerySelections

data class GetSchoolQuery(
    val id: String
) : Query<GetSchoolQuery.Data> {
    data class Data(
        val school: School?
    ) : Query.Data

    /**
     * Each property matches one field selected under school in the query text; only id is
     * non-nullable, and boundary_json is typed Any? so its value has no fixed Kotlin shape.
     */
    data class School(
        val assigned: Boolean?,
        val coordinate: Coordinate?,
        val distance_in_miles: Double?,
        val district: District?,
        val education_levels: List<String>?,
        val funding_type: String?,
        val grades: List<String>?,
        val greatschools_id: String?,
        val id: String,
        val name: String?,
        val nces_code: String?,
        val parent_rating: Int?,
        val rating: Int?,
        val student_count: Int?,
        val phone: String?,
        val website: String?,
        val student_teacher_ratio: Double?,
        val location: Location?,
        val boundary: String?,
        val boundary_json: Any?
    )

    data class Coordinate(
        val lat: Double?,
        val lon: Double?
    )

    data class District(
        val id: String,
        val name: String?
    )

    data class Location(
        val postal_code: String?,
        val state: String?,
        val county: String?,
        val street: String?,
        val city: String?
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the response adapter so Data is read from a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetSchoolQuery_ResponseAdapter.Data.obj()

    /**
     * Root of the selection tree: a field named data of the schema's Query type, whose children
     * come from GetSchoolQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Query.type
    )
        .selections(GetSchoolQuerySelections.__root)
        .build()

    /**
     * Delegates to the variables adapter, which reads the id property from this instance.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetSchoolQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        const val OPERATION_ID: String = "cf9ffa3512a62df819f4afa7b1f2cd9c1384b436db7dfec8a26b62c5005f444a"

        // A getter rather than a const, so the string is built on each access; ${'$'} emits a
        // literal dollar sign so $id stays a GraphQL variable instead of a Kotlin string template.
        val OPERATION_DOCUMENT: String
            get() = "query getSchool(${'$'}id: ID!) { school(id: ${'$'}id) { assigned coordinate { lat lon } distance_in_miles district { id name } education_levels funding_type grades greatschools_id id name nces_code parent_rating rating student_count phone website student_teacher_ratio location { postal_code state county street city } boundary boundary_json } }"

        const val OPERATION_NAME: String = "getSchool"
    }
}
