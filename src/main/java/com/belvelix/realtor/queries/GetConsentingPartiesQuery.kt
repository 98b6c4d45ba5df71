/*
 * Describes one GraphQL query to the Apollo runtime. It holds the input variable and supplies the
 * query text, name and id. It writes the variable through a variables adapter and reads the
 * response into the nested Data classes through a response adapter. The rootField selections
 * describe the same fields as the query text, so the two must stay in step.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetConsentingPartiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetConsentingPartiesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetConsentingPartiesQuerySelections
import com.belvelix.realtor.type.InquirySubmissionInput

data class GetConsentingPartiesQuery(
  val query: InquirySubmissionInput
) : Query<GetConsentingPartiesQuery.Data> {
  /**
   * obj() wraps the generated adapter so that Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetConsentingPartiesQuery_ResponseAdapter.Data.obj()


  override fun document(): String = OPERATION_DOCUMENT


  override fun id(): String = OPERATION_ID


  override fun name(): String = OPERATION_NAME


  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  )
      .selections(GetConsentingPartiesQuerySelections.__root)
      .build()


  /**
   * Passes this whole instance to the variables adapter; its query property is the only variable
   * the document declares.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = GetConsentingPartiesQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  data class Data(
    val get_consenting_parties: Get_consenting_parties?
  ) : Query.Data

  /**
   * consenting_parties is nullable, so a null list is distinct from an empty one.
   */
  data class Get_consenting_parties(
    val suggestion_id: String,
    val product: String,
    val consenting_parties: List<Consenting_party>?
  )

  data class Consenting_party(
    val party_name: String?,
    val party_image: String?,
    val party_id: String,
    val party_full_name: String,
    val party_affiliation: String?
  )

  companion object {
    const val OPERATION_ID: String = "18d98e5cb870aa4d3e5082d944235a07a666ed2ccf8928ce6ad4dbd47c62a362"

    const val OPERATION_NAME: String = "GetConsentingPartiesQuery"

    /**
     * The dollar escapes put a literal $query variable reference into the query text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetConsentingPartiesQuery(${'$'}query: InquirySubmissionInput!) { get_consenting_parties(input: ${'$'}query) { suggestion_id product consenting_parties { party_name party_image party_id party_full_name party_affiliation } } }"
  }
}
