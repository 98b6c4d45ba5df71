/*
 * Describes, as Apollo Kotlin compiled selection trees, the fields requested by a query that looks
 * up one home by property id and fetches its related homes of type similar_homes. Each private
 * list holds the sub-selection of one object-typed field and is attached to its parent field
 * through selections(), so the tree is assembled from the leaves upward. The object's properties
 * are initialized in declaration order, so every child list must stay declared above the parent
 * list that references it. Only __root is public and is the entry point for code that walks the
 * tree. The variables property_id, limit and status are referenced by name and resolved from the
 * operation's variables.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.ComparableDataAbsoluteValue
import com.belvelix.realtor.type.ComparableDataValue
import com.belvelix.realtor.type.Coordinate
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeComparableData
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.LatestEstimate
import com.belvelix.realtor.type.MlsSource
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.SearchHomeFlags
import com.belvelix.realtor.type.SearchHomeLocation
import com.belvelix.realtor.type.SearchHomeResult

/**
 * Holds no mutable state; every list is built once when the object is first accessed and is then
 * only read.
 */
public object GetSimilarHomesQuerySelections {
  /**
   * Selection under results.source: just the id string of the MlsSource object.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * The https=true argument for primary_photo is set on the parent field in __results, so this
   * list only names the href returned for that photo.
   */
  private val __primary_photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nested under address.coordinate; both values are plain Float types without notNull(), so
   * either may come back null.
   */
  private val __coordinate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "lon", 
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Every address part is a nullable string; the last entry descends one more level into
   * __coordinate, making coordinate the deepest object in the tree.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unit", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "line", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "street_number", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "street_name", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "city", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "state", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "state_code", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "postal_code", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "street_suffix", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "country", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "coordinate", 
      type = Coordinate.type
    ).selections(__coordinate).build()
  )

  /**
   * Location pairs the nested address object with a flat street_view_url string.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address", 
      type = SearchHomeAddress.type
    ).selections(__address).build(), 
    CompiledField.Builder(
      name = "street_view_url", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Requests exact values such as beds and sqft alongside their _min/_max range counterparts, so a
   * result may carry either form. The scalar types differ by field as declared, for example baths
   * and baths_min are Float while baths_full and baths_half are Int. All fields are nullable.
   */
  private val __description: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "beds", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_full_calc", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_partial_calc", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "baths", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "sqft", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "beds_min", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "beds_max", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_min", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_max", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_full", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "baths_half", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "sqft_min", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "sqft_max", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "lot_sqft", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "type", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "sub_type", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "year_built", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "sold_price", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "text", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Percent and absolute figures for comparable_data.price, both Int.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percent", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "absolute", 
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Same shape as __price but a separate list, attached only to the aliased sqft field in
   * __comparable_data.
   */
  private val __sqft1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percent", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "absolute", 
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Same percent/absolute pair, attached only to the aliased lot_sqft field.
   */
  private val __lot_sqft1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percent", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "absolute", 
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Only absolute is selected here, matching the ComparableDataAbsoluteValue type used for
   * year_built.
   */
  private val __year_built1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absolute", 
      type = GraphQLInt.type
    ).build()
  )

  /**
   * sqft and lot_sqft are requested under the aliases comparable_sqft and comparable_lot_sqft, so
   * the response carries them under those keys while price and year_built keep their field names.
   * Any code that reads this response must use the alias keys. Renaming an alias here changes the
   * response shape.
   */
  private val __comparable_data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price", 
      type = ComparableDataValue.type
    ).selections(__price).build(), 
    CompiledField.Builder(
      name = "sqft", 
      type = ComparableDataValue.type
    ).alias("comparable_sqft").selections(__sqft1).build(), 
    CompiledField.Builder(
      name = "lot_sqft", 
      type = ComparableDataValue.type
    ).alias("comparable_lot_sqft").selections(__lot_sqft1).build(), 
    CompiledField.Builder(
      name = "year_built", 
      type = ComparableDataAbsoluteValue.type
    ).selections(__year_built1).build()
  )

  /**
   * Five nullable status booleans for each result.
   */
  private val __flags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_contingent", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_pending", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_price_reduced", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_new_listing", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_foreclosure", 
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Item selection for the photos list; like primary_photo, the https argument sits on the parent
   * field.
   */
  private val __photos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * A single latest estimate per result, reduced to its Int value.
   */
  private val __estimate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimate", 
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Each element of the current_estimates list carries its estimate and the isbest_homevalue flag.
   */
  private val __current_estimates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimate", 
      type = GraphQLInt.type
    ).build(), 
    CompiledField.Builder(
      name = "isbest_homevalue", 
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Selection applied to every element of results. property_id is the only field in the whole tree
   * wrapped in notNull(). Every list here is built with list() alone, so both the list and its
   * items are nullable. primary_photo and photos both pass the literal argument https=true, which
   * becomes part of each field's compiled identity.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source", 
      type = MlsSource.type
    ).selections(__source).build(), 
    CompiledField.Builder(
      name = "property_id", 
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "listing_id", 
      type = GraphQLID.type
    ).build(), 
    CompiledField.Builder(
      name = "plan_id", 
      type = GraphQLID.type
    ).build(), 
    CompiledField.Builder(
      name = "status", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "list_price", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "last_sold_price", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "last_sold_date", 
      type = DateTime.type
    ).build(), 
    CompiledField.Builder(
      name = "primary_photo", 
      type = HomePhoto.type
    ).arguments(listOf(CompiledArgument.Builder(
      name = "https", 
      value = true
    ).build())).selections(__primary_photo).build(), 
    CompiledField.Builder(
      name = "location", 
      type = SearchHomeLocation.type
    ).selections(__location).build(), 
    CompiledField.Builder(
      name = "description", 
      type = SearchHomeDescription.type
    ).selections(__description).build(), 
    CompiledField.Builder(
      name = "comparable_data", 
      type = HomeComparableData.type
    ).selections(__comparable_data).build(), 
    CompiledField.Builder(
      name = "list_price_min", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "list_price_max", 
      type = GraphQLFloat.type
    ).build(), 
    CompiledField.Builder(
      name = "href", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "permalink", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "list_date", 
      type = DateTime.type
    ).build(), 
    CompiledField.Builder(
      name = "last_update_date", 
      type = DateTime.type
    ).build(), 
    CompiledField.Builder(
      name = "flags", 
      type = SearchHomeFlags.type
    ).selections(__flags).build(), 
    CompiledField.Builder(
      name = "photos", 
      type = HomePhoto.type.list()
    ).arguments(listOf(CompiledArgument.Builder(
      name = "https", 
      value = true
    ).build())).selections(__photos).build(), 
    CompiledField.Builder(
      name = "estimate", 
      type = LatestEstimate.type
    ).selections(__estimate).build(), 
    CompiledField.Builder(
      name = "current_estimates", 
      type = LatestEstimate.type.list()
    ).selections(__current_estimates).build()
  )

  /**
   * related_homes returns a SearchHomeResult whose only selected field is the results list, each
   * item using __results.
   */
  private val __related_homes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results", 
      type = SearchHome.type.list()
    ).selections(__results).build()
  )

  /**
   * The query argument is an input-object literal that mixes the constant type "similar_homes"
   * with the variables limit and status. Because the map holds CompiledVariable entries, their
   * values come from the operation variables rather than being fixed here, so the same compiled
   * tree serves every limit/status combination.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "related_homes", 
      type = SearchHomeResult.type
    ).arguments(listOf(CompiledArgument.Builder(
      name = "query", 
      value = mapOf<String, Any>(
        "type" to "similar_homes", 
        "limit" to CompiledVariable("limit"), 
        "status" to CompiledVariable("status")
      )
    ).build())).selections(__related_homes).build()
  )

  /**
   * Top of the tree: the home field is looked up by the property_id variable, and its
   * related_homes subtree (__home) supplies everything else that is fetched.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home", 
      type = Home.type
    ).arguments(listOf(CompiledArgument.Builder(
      name = "property_id", 
      value = CompiledVariable("property_id")
    ).build())).selections(__home).build()
  )
}
