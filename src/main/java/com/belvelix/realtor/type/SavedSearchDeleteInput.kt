/*
 * Input for deleting saved searches; the required id list can name several at once.
 */
package com.belvelix.realtor.type

data class SavedSearchDeleteInput(
   val id: List<String>,
)
