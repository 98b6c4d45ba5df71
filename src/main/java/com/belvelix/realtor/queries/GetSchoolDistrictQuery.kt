/*
 * Defines a GraphQL query that fetches one school district by id. The data class carries the id
 * variable, and its Query overrides give the runtime the operation text, name and id, a variable
 * serializer, a response adapter and the compiled selection tree. A response is read into Data,
 * then School_district, with nested Location and Coordinate. Every district field except id is
 * nullable, so absent values arrive as null.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSchoolDistrictQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSchoolDistrictQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSchoolDistrictQuerySelections

data class GetSchoolDistrictQuery(
  val id: String
) : Query<GetSchoolDistrictQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the response adapter so the response's data object is read into Data.
   */
  override fun adapter(): Adapter<Data> = GetSchoolDistrictQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes this query's id as the $id variable the document declares.
    GetSchoolDistrictQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root field is named data and typed as the schema Query type, with __root selections
   * mirroring the document's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      com.belvelix.realtor.type.Query.type
  ).selections(GetSchoolDistrictQuerySelections.__root).build()

  /**
   * school_district is null when the response carries no district for the id.
   */
  data class Data(
    val school_district: School_district?
  ) : Query.Data

  data class School_district(
    val id: String,
    val name: String?,
    val rating: Int?,
    val student_count: Int?,
    val grades: List<String?>?,
    val nces_code: String?,
    val greatschools_id: String?,
    val phone: String?,
    val website: String?,
    val school_count: Int?,
    val location: Location?,
    val boundary_trimmed: Any?,
    val coordinate: Coordinate?
  )

  data class Location(
    val postal_code: String?,
    val state: String?,
    val county: String?,
    val street: String?,
    val city: String?
  )

  data class Coordinate(
    val lat: Double?,
    val lon: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "3277d1eb9fb2585b94955f540095c811ec1770d735cdf9fc14dd4db13d843e82"

    /**
     * The dollar signs are escaped so $id stays a literal GraphQL variable rather than a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getSchoolDistrict(\$id: ID!) { school_district(id: \$id) { id name rating student_count grades nces_code greatschools_id phone website school_count location { postal_code state county street city } boundary_trimmed coordinate { lat lon } } }"

    const val OPERATION_NAME: String = "getSchoolDistrict"
  }
}
