/*
 * Describes the Apollo compiled selection tree for the RMN customer shared-collections query. The
 * path runs rmn_agent_connection, rmn_customer_shared_collections, results, listings, listing,
 * photos, and each list is handed to its parent field's selections builder. Lists are declared
 * innermost first because object properties initialize in text order. Two operation variables feed
 * the tree: id at the root and input one level down.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnCollectionListingDetails
import com.belvelix.realtor.type.RmnCustomerSharedCollectionResult
import com.belvelix.realtor.type.RmnCustomerSharedCollectionsResponse
import com.belvelix.realtor.type.SearchHome

public object GetRMNCustomerSharedCollectionsQuerySelections {
  /**
   * Only the href of each photo is read, and it is nullable.
   */
  private val __photos: List<CompiledSelection> = listOf(
    CompiledField.Builder("href", type = GraphQLString.type)
    .build()
  )

  /**
   * photos is a nullable list whose items may also be null, unlike results, which is a non-null
   * list of non-null items.
   */
  private val __listing: List<CompiledSelection> = listOf(
    CompiledField.Builder("property_id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("photos", type = HomePhoto.type.list())
    .selections(__photos)
    .build()
  )

  private val __listings: List<CompiledSelection> = listOf(
    CompiledField.Builder("listing", type = SearchHome.type)
    .selections(__listing)
    .build()
  )

  /**
   * Each shared collection must have an id; its name, update time and listings are nullable, and
   * listings may hold null entries.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder("name", type = GraphQLString.type)
    .build(),
    CompiledField.Builder("updated_at", type = DateTimeISO.type)
    .build(),
    CompiledField.Builder("listings", type = RmnCollectionListingDetails.type.list())
    .selections(__listings)
    .build()
  )

  private val __rmn_customer_shared_collections: List<CompiledSelection> = listOf(
    CompiledField.Builder("results",
        type = RmnCustomerSharedCollectionResult.type.notNull().list().notNull())
    .selections(__results)
    .build()
  )

  /**
   * The nested field's input argument is bound to the operation variable input, so one query
   * carries both id and input.
   */
  private val __rmn_agent_connection: List<CompiledSelection> = listOf(
    CompiledField.Builder("rmn_customer_shared_collections",
        type = RmnCustomerSharedCollectionsResponse.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build()
    ))
    .selections(__rmn_customer_shared_collections)
    .build()
  )

  /**
   * The root connection is non-null and is selected by the id variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("rmn_agent_connection", type = RmnAgentConnection.type.notNull())
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    ))
    .selections(__rmn_agent_connection)
    .build()
  )
}
