/*
 * Holds only collection_ids; as a data class, equals and copy work on that list.
 */
package com.belvelix.realtor.type

data class RmnCustomerSharedCollectionFilters(
  val collection_ids: List<String>
)
