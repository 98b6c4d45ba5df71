/*
 * Defines one GraphQL query that fetches schools and school districts together in a single
 * request, each search filtered by its own criteria object. The four constructor properties are
 * the query's variables, and serializeVariables hands them to the variables adapter. The reply is
 * read by the Data adapter into the nested data classes, which follow the selection set in the
 * document text. id, document and name identify the operation, and rootField links the reply to
 * the generated selections under the schema's Query type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSchoolsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSchoolsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSchoolsQuerySelections
import com.belvelix.realtor.type.SchoolDistrictSearchCriteria
import com.belvelix.realtor.type.SchoolSearchCriteria

/**
 * The same limit and offset values go to both the school search and the district search, so the
 * two result lists are paged together.
 */
data class GetSchoolsQuery(
  val schoolSearchQuery: SchoolSearchCriteria,
  val schoolDistrictSearchQuery: SchoolDistrictSearchCriteria,
  val limit: Int?,
  val offset: Int?,
) : Query<GetSchoolsQuery.Data> {
  data class Coordinate(
    val lat: Double?,
    val lon: Double?,
  )

  /**
   * Has the same shape as Coordinate but is a separate type because it belongs to the district
   * selection, not the school selection.
   */
  data class Coordinate1(
    val lat: Double?,
    val lon: Double?,
  )

  data class Data(
    val schools: Schools?,
    val districts: Districts?,
  ) : Query.Data

  /**
   * Holds only the id and name selected for a school's district, unlike the fuller District1
   * returned by the district search.
   */
  data class District(
    val id: String,
    val name: String?,
  )

  data class District1(
    val rating: Int?,
    val name: String?,
    val nces_code: String?,
    val greatschools_id: String?,
    val school_count: Int?,
    val student_count: Int?,
    val id: String,
    val coordinate: Coordinate1?,
    val location: Location1?,
  )

  data class Districts(
    val total: Int?,
    val districts: List<District1>?,
  )

  data class Location(
    val postal_code: String?,
    val state: String?,
    val county: String?,
    val street: String?,
    val city: String?,
  )

  /**
   * Lists its fields in the order they appear in the district location selection, which differs
   * from Location's order.
   */
  data class Location1(
    val postal_code: String?,
    val state: String?,
    val county: String?,
    val city: String?,
    val street: String?,
  )

  data class School(
    val assigned: Boolean?,
    val coordinate: Coordinate?,
    val distance_in_miles: Double?,
    val district: District?,
    val education_levels: List<String?>?,
    val funding_type: String?,
    val grades: List<String?>?,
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
    val boundary_json: Any?,
  )

  /**
   * total is kept apart from the schools list, so it can differ from that list's size when results
   * are paged.
   */
  data class Schools(
    val total: Int?,
    val schools: List<School>?,
  )

  companion object {
    const val OPERATION_ID: String = "4ba672cd7cab36eb2ccaa9f350b816c74f26f8c54eea11139f112930c18878c1"

    /**
     * The aliases schools and districts map the two search fields onto Data's properties, so
     * renaming an alias also means changing Data and its adapters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getSchools(\$schoolSearchQuery: SchoolSearchCriteria!, \$schoolDistrictSearchQuery: SchoolDistrictSearchCriteria!, \$limit: Int, \$offset: Int) { schools: school_search(query: \$schoolSearchQuery, limit: \$limit, offset: \$offset) { total schools { assigned coordinate { lat lon } distance_in_miles district { id name } education_levels funding_type grades greatschools_id id name nces_code parent_rating rating student_count phone website student_teacher_ratio location { postal_code state county street city } boundary boundary_json } } districts: school_district_search(query: \$schoolDistrictSearchQuery, limit: \$limit, offset: \$offset) { total districts { rating name nces_code greatschools_id school_count student_count id coordinate { lat lon } location { postal_code state county city street } } } }"

    const val OPERATION_NAME: String = "getSchools"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSchoolsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = GetSchoolsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root "data" field with GetSchoolsQuerySelections.__root, and this must match the
   * document text above.
   */
  override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.belvelix.realtor.type.Query.Companion.type
    ).
        selections(
            selections = GetSchoolsQuerySelections.__root
    ).build()
      }
}
