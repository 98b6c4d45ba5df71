/*
 * Describes a query that checks for saved searches. The root consumer field takes no arguments,
 * and inside it saved_search_exists takes its input argument from the variable query. That field
 * returns a list of saved searches plus a total. Each saved search nests user_query, which nests
 * search_params, and a client_meta object. The lists are declared from the deepest to the
 * shallowest so that each is initialised before its parent refers to it.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomeSearchCriteriaJSON
import com.belvelix.realtor.type.SavedSearch
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchClientMetaResponse
import com.belvelix.realtor.type.SavedSearchList
import com.belvelix.realtor.type.SavedSearchUserQueryResponse
import com.belvelix.realtor.type.SearchParamResponse

object SavedSearchExistsQuerySelections {
  /**
   * Every search parameter here is nullable, and age_min and age_max are separate nullable
   * integers, so either can be missing on its own. draw_boundary uses the GeoJSON custom scalar,
   * so its whole value arrives as one scalar with no sub-selection.
   */
  private val __search_params = listOf(
      CompiledField.Builder(
        name = "slug_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city_slug_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "days_on_market",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state_code",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "area_type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "county_needed_for_unique",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "open_house",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "age_min",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "age_max",
        type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
        name = "draw_boundary",
        type = GeoJSON.type
      ).build()
  )

  /**
   * search_query is a HomeSearchCriteriaJSON scalar read as one value. search_params is an object
   * broken into the fields listed above.
   */
  private val __user_query = listOf(
      CompiledField.Builder(
        name = "search_query",
        type = HomeSearchCriteriaJSON.type
      ).build(),
      CompiledField.Builder(
        name = "search_params",
        type = SearchParamResponse.type
      ).selections(__search_params).build()
  )

  /**
   * client_id and sort are both nullable strings read from the client_meta object.
   */
  private val __client_meta = listOf(
      CompiledField.Builder(
        name = "client_id",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "sort",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Most entries here are plain scalars. user_query and client_meta add nested selections, so the
   * tree reaches three levels below a saved search at search_params.
   */
  private val __saved_searches = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "search_title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "user_query",
        type = SavedSearchUserQueryResponse.type
      ).selections(__user_query).build(),
      CompiledField.Builder(
        name = "alert_frequency",
        type = SavedSearchAlertFrequency.type
      ).build(),
      CompiledField.Builder(
        name = "note",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "search_title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "resource_type",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "enable_push_notifications",
        type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
        name = "created_date",
        type = DateTime.type
      ).build(),
      CompiledField.Builder(
        name = "updated_date",
        type = DateTime.type
      ).build(),
      CompiledField.Builder(
        name = "client_meta",
        type = SavedSearchClientMetaResponse.type
      ).selections(__client_meta).build()
  )

  /**
   * The wrappers read inside out: notNull, then list, then notNull gives a non-null list of
   * non-null SavedSearch items. The list and each element must be present, though an empty list
   * fits the shape. total is nullable and is not tied by this code to the list size.
   */
  private val __saved_search_exists = listOf(
      CompiledField.Builder(
        name = "saved_searches",
        type = SavedSearch.type.notNull().list().notNull()
      ).selections(__saved_searches).build(),
      CompiledField.Builder(
        name = "total",
        type = GraphQLInt.type
      ).build()
  )

  /**
   * The server-side argument is named input, but its value comes from the operation variable
   * query. The variables passed in must therefore use the key query.
   */
  private val __consumer = listOf(
      CompiledField.Builder(
        name = "saved_search_exists",
        type = SavedSearchList.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "input",
                  value = CompiledVariable("query")
              ).build()
          )
      ).selections(__saved_search_exists).build()
  )

  /**
   * consumer has no arguments and is nullable. A null consumer ends the path before
   * saved_search_exists is reached.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "consumer",
        type = Consumer.type
      ).selections(__consumer).build()
  )
}
