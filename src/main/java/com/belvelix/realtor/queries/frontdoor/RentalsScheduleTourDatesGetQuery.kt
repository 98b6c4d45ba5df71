/*
 * Defines a GraphQL query that asks for the tour dates and times a property can be scheduled for,
 * keyed by one property id. Apollo sends the operation text or identifier from the companion
 * object along with the id. The variables adapter writes the id, and the response adapter reads
 * the JSON reply into the nested Data classes, from property down to individual time slots.
 * rootField gives the Apollo runtime the selection tree rooted at the schema's Query type.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.RentalsScheduleTourDatesGetQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.RentalsScheduleTourDatesGetQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.RentalsScheduleTourDatesGetQuerySelections
import java.util.Date

/**
 * propertyId is the only variable and fills the non-null ID argument $propertyId in
 * OPERATION_DOCUMENT.
 */
data class RentalsScheduleTourDatesGetQuery(
  val propertyId: String
) : Query<RentalsScheduleTourDatesGetQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated adapter so Data is read from and written to a JSON object rather
   * than a bare value.
   */
  override fun adapter(): Adapter<Data> = RentalsScheduleTourDatesGetQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
          .selections(RentalsScheduleTourDatesGetQuerySelections.__root)
          .build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes propertyId into the variables JSON sent alongside the operation.
    RentalsScheduleTourDatesGetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val rentals_schedule_tour_dates_get: Rentals_schedule_tour_dates_get?
  ) : Query.Data

  data class Rentals_schedule_tour_dates_get(
    val property_id: String,
    val rentals_schedule_tour_data: Rentals_schedule_tour_data?
  )

  data class Rentals_schedule_tour_data(
    val timezone_info: Timezone_info?,
    val available_dates: List<Available_date>
  )

  data class Timezone_info(
    val name: String?,
    val abbreviation: String?
  )

  /**
   * An empty available_times list is a valid value, so a date can appear with no bookable slots.
   */
  data class Available_date(
    val available_times: List<Available_time>,
    val tour_date: Date
  )

  data class Available_time(
    val start_time: Date,
    val showing_id: String?
  )

  companion object {
    const val OPERATION_ID: String = "bc815ec8310b510797beeeb5bf0f2400efd71d676afdd9d18c5d24f5e64975b5"

    const val OPERATION_NAME: String = "RentalsScheduleTourDatesGet"

    val OPERATION_DOCUMENT: String
      get() = "query RentalsScheduleTourDatesGet(${'$'}propertyId: ID!) { rentals_schedule_tour_dates_get(property_id: ${'$'}propertyId) { property_id rentals_schedule_tour_data { timezone_info { name abbreviation } available_dates { available_times { start_time showing_id } tour_date } } } }"
  }
}
