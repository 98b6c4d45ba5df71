/*
 * Describes, as Apollo compiled-selection data, the selection set of a query that runs four
 * property searches in one request, one per listing status. Each search is narrowed to a property
 * id passed in its own variable. Item lists nest into per-search lists, and those nest into the
 * four aliased root fields of __root. Every search ends in the same SearchHome fragment from
 * PropertyCellDetailSelections. The variable names written here must match the variables the query
 * declares.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeResult

/**
 * Kotlin initializes an object's properties top to bottom, so each list must stay above any list
 * that nests it; a forward reference would leave a null inside __root.
 */
object GetPropertiesByIdQuerySelections {
  /**
   * Items of forSale's results. __typename is requested non-null next to a fragment with the type
   * condition SearchHome, so each item's concrete type can be checked against that condition
   * before the PropertyCellDetail fields are read.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Body of the forSale search. count and total are nullable Ints, and results is a nullable list
   * of nullable SearchHome items, so a null anywhere in it is accepted rather than rejected.
   */
  private val __home_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results)
      .build()
  )

  /**
   * Same content as __results, kept as a separate list for the forRent branch; fields added to
   * PropertyCellDetailSelections reach all four copies at once.
   */
  private val __results1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Body of the forRent search; it matches __home_search except that it nests __results1.
   */
  private val __home_search1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results1)
      .build()
  )

  /**
   * Items of the notForSale results, identical to __results and __results1.
   */
  private val __results2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Body of the notForSale search. It sits under property_search instead of home_search, but the
   * field type is the same SearchHomeResult, so count, total and results keep the shape of the
   * other three.
   */
  private val __property_search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results2)
      .build()
  )

  /**
   * Items of the readyToBuild results, the fourth identical copy.
   */
  private val __results3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf(
        "SearchHome"
      )
    )
      .selections(PropertyCellDetailSelections.__root)
      .build()
  )

  /**
   * Body of the readyToBuild search, pointing at __results3.
   */
  private val __home_search2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = SearchHome.type.list()
    ).selections(__results3)
      .build()
  )

  /**
   * Three root fields share the name home_search with different arguments, which GraphQL allows
   * only under distinct aliases, and the aliases become the response keys. The query argument is
   * an inline object mixing one variable with constants: for forSale, property_id comes from
   * $propertyIdSale, status is ["for_sale"] and primary is true. limit, offset and sort are
   * shared, so limit 10 and offset 20 ask every branch for the same window. Only forSale and
   * forRent pass bucket and primary.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    )
      .alias("forSale")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "bucket",
          value = CompiledVariable("bucket")
        ).build(),
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = mapOf<String, Any?>("property_id" to CompiledVariable("propertyIdSale"),
        "status" to listOf<String>("for_sale"),
        "primary" to true)
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build()
      ))
      .selections(__home_search)
      .build(),
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    )
      .alias("forRent")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "bucket",
          value = CompiledVariable("bucket")
        ).build(),
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = mapOf<String, Any?>("property_id" to CompiledVariable("propertyIdRent"),
        "status" to listOf<String>("for_rent"),
        "primary" to true)
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build()
      ))
      .selections(__home_search1)
      .build(),
    CompiledField.Builder(
      name = "property_search",
      type = SearchHomeResult.type
    )
      .alias("notForSale")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = mapOf<String, Any?>("property_id" to CompiledVariable("propertyIdSold"),
        "status" to listOf<String>("sold", "off_market"))
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build()
      ))
      .selections(__property_search)
      .build(),
    CompiledField.Builder(
      name = "home_search",
      type = SearchHomeResult.type
    )
      .alias("readyToBuild")
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = mapOf<String, Any?>("property_id" to CompiledVariable("propertyIdBuild"),
        "status" to listOf<String>("ready_to_build"))
        ).build(),
        CompiledArgument.Builder(
          name = "sort",
          value = CompiledVariable("sort")
        ).build()
      ))
      .selections(__home_search2)
      .build()
  )
}
