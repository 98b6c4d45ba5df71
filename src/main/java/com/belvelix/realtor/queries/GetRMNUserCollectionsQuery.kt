/*
 * Defines a GraphQL query that fetches the current consumer's property collections and a filtered,
 * sorted page of saved properties. The three constructor properties are the operation's variables:
 * serializeVariables writes them through the variables adapter, and adapter() parses the reply
 * into the nested Data, Consumer, Saved_properties and related classes. id, name and document
 * identify the operation to the server, and rootField supplies the selection tree for walking the
 * response.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRMNUserCollectionsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetRMNUserCollectionsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetRMNUserCollectionsQuerySelections
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.SavedPropertiesFilterCriteria
import com.belvelix.realtor.type.SavedPropertiesSortingCriteria
import com.belvelix.realtor.type.SizeStrategy
import java.util.Date

/**
 * In the document, size reaches only primary_photo(size:), while query and sort reach only
 * saved_properties.
 */
data class GetRMNUserCollectionsQuery(
  val size: SizeStrategy?,
  val query: SavedPropertiesFilterCriteria?,
  val sort: List<SavedPropertiesSortingCriteria>?
) : Query<GetRMNUserCollectionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Delegates to the variables adapter, which reads this instance's size, query and sort.
    GetRMNUserCollectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field adapter so it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = GetRMNUserCollectionsQuery_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" of the schema's Query type and attaches the generated selections, so
   * response data can be matched against what the document asked for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  ).selections(GetRMNUserCollectionsQuerySelections.__root)
      .build()

  data class Data(val consumer: Consumer?) : Query.Data

  data class Consumer(
    val property_collections: List<Property_collection>,
    val saved_properties: Saved_properties?
  )

  data class Property_collection(
    val saved_property_ids: List<String>,
    val saved_by: List<Saved_by>?,
    val id: String,
    val deleted: Boolean,
    val created_date: Date?,
    val collection_name: String,
    val updated_date: Date?
  )

  data class Saved_by(
    val role: CollaboratorRoleType?,
    val last_name: String?,
    val first_name: String?,
    val email: String?
  )

  /**
   * total_count is a separate field from the server, so it is not derived from the list size, and
   * list entries themselves may be null.
   */
  data class Saved_properties(
    val saved_properties: List<Saved_property?>,
    val total_count: Int
  )

  data class Saved_property(
    val id: String,
    val property_id: String,
    val home: Home?
  )

  data class Home(val primary_photo: Primary_photo?)

  /**
   * href is nullable, and which photo is returned depends on the size variable.
   */
  data class Primary_photo(val href: String?)

  companion object {
    const val OPERATION_ID: String =
        "cd0482c026298d08f9f119d2a494e2e33fdfd540c33f9451e58f0cc360659566"

    const val OPERATION_NAME: String = "GetRMNUserCollectionsQuery"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, producing GraphQL variable markers
     * such as $size without Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query GetRMNUserCollectionsQuery(${'$'}size: SizeStrategy, ${'$'}query: SavedPropertiesFilterCriteria, ${'$'}sort: [SavedPropertiesSortingCriteria]) { consumer { property_collections { saved_property_ids saved_by { role last_name first_name email } id deleted created_date collection_name updated_date } saved_properties(query: ${'$'}query, sort: ${'$'}sort) { saved_properties { id property_id home { primary_photo(size: ${'$'}size) { href } } } total_count } } }"""
  }
}
