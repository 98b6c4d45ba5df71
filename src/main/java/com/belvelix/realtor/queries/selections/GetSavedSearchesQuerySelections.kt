/*
 * Lists every field the saved searches query reads, from the nullable consumer down to each saved
 * search. For each search it reads the stored query, the search parameters, the client metadata
 * and, under a condition, the collaborators who saved it. __root holds consumer, __consumer adds
 * the saved_searches page with its query argument, and the inner lists fill in each search. That
 * page is the only field here with an argument, and saved_by is the only field behind a condition,
 * so both change what one request reads and caches. Lists are declared leaves first, so each child
 * list exists before its parent is built.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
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

public object GetSavedSearchesQuerySelections {
  /**
   * Every search parameter is nullable, so a saved search may return any subset of them.
   * draw_boundary is read whole as a GeoJSON scalar, with no sub-selection.
   */
  private val __search_params: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "discovery_mode",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "commute_address",
      type = GraphQLString.type
    ).build()
  )

  /**
   * search_query is a HomeSearchCriteriaJSON scalar and so has no child selections, while
   * search_params expands into the named fields of __search_params.
   */
  private val __user_query: List<CompiledSelection> = listOf(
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
   * client_id and sort are both nullable strings.
   */
  private val __client_meta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "client_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sort",
      type = GraphQLString.type
    ).build()
  )

  private val __saved_by: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "first_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "last_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = CollaboratorRoleType.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build()
  )

  private val __saved_searches1: List<CompiledSelection> = listOf(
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
    ).selections(__client_meta).build(),
    CompiledField.Builder(
      name = "saved_by",
      type = Collaborator.type.list()
    ).condition(listOf(
          CompiledCondition(
            name = "enableCobuyer",
            inverted = false
          ))).selections(__saved_by).build()
  )

  /**
   * saved_searches is [SavedSearch!]!, a list that is always present with no null searches, while
   * total beside it is a nullable Int.
   */
  private val __saved_searches: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saved_searches",
      type =
          SavedSearch.type.notNull().list().notNull()
    ).selections(__saved_searches1).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The query argument is bound to the operation variable named query, whose value is supplied
   * when the request runs. The normalized cache keys this field by that argument value, so two
   * different query values are stored as separate entries.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saved_searches",
      type = SavedSearchList.type
    ).arguments(listOf(CompiledArgument.Builder(
          name = "query",
          value = CompiledVariable("query")
        ).build())).selections(__saved_searches).build()
  )

  /**
   * consumer is nullable, so when no consumer is returned, no saved searches are read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    ).selections(__consumer).build()
  )
}
