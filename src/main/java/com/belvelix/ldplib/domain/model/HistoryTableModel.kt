/*
 * Holds tax and price history as untyped lists plus a property status, casting the lists to
 * listing query types only when read.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

// Data class for the Tax History & Price History card
data class HistoryTableModel(
    private val taxHistory: List<*>?,
    private val propertyHistory: List<*>?,
    private val propertyStatus: PropertyStatus?
) {
    /**
     * Because of erasure, the safe cast checks only that the value is a List, not its elements; a
     * non-List or null gives null.
     */
    fun getTaxHistory(): List<GetListingDetailQuery.Tax_history>? = this.taxHistory as? List<GetListingDetailQuery.Tax_history>?

    fun getPropertyHistory(): List<GetListingDetailQuery.Property_history>? = this.propertyHistory as? List<GetListingDetailQuery.Property_history>?


    fun getPropertyStatus(): PropertyStatus? {
        return propertyStatus
    }
}
