/*
 * Describes, as a tree of field lists, which fields the create-saved-search mutation requests.
 * __root holds the single mutation field, which takes the input variable as its argument and nests
 * the saved-search fields. Those fields nest the user query with its search parameters, the client
 * metadata and the collaborators who saved it. The private lists are declared leaf first, because
 * each is referenced by a list declared after it and object properties are initialized in
 * declaration order.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomeSearchCriteriaJSON
import com.belvelix.realtor.type.SavedSearch
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchClientMetaResponse
import com.belvelix.realtor.type.SavedSearchUserQueryResponse
import com.belvelix.realtor.type.SearchParamResponse

/**
 * The selections of CreateSavedSearchMutation's document, level by level.
 */
object CreateSavedSearchMutationSelections {
  /**
   * Deepest level, under user_query.search_params: every entry is a scalar field with no
   * selections, so adding one needs only a name and its scalar type.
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
        name = "draw_boundary",
        type = GeoJSON.type
      ).build()
  )

  /**
   * search_query is a scalar JSON criteria value and needs no sub-selection, while search_params
   * is an object type and so must carry __search_params.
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
   * Fields under client_meta; both are plain string scalars.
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
   * Fields read for each collaborator: saved_by is typed as a list, so this one selection applies
   * to every element.
   */
  private val __saved_by = listOf(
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

  /**
   * Three entries are object-typed and point at the lists above: user_query, client_meta and
   * saved_by. The rest are scalars such as the ID, dates and alert frequency. saved_by has a
   * non-inverted condition on isCobuyerEnabled, so it is kept only when that variable is true.
   */
  private val __user_saved_search_create = listOf(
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
      ).condition(listOf(CompiledCondition("isCobuyerEnabled", false))).selections(__saved_by).build()
  )

  /**
   * The only public list. Its mutation field's input argument is bound to the operation variable
   * named input rather than to a literal, so its value comes from the variables sent with the
   * request.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "user_saved_search_create",
        type = SavedSearch.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  name = "input",
                  value = CompiledVariable("input")
              ).build()
          )
      ).selections(__user_saved_search_create).build()
  )
}
