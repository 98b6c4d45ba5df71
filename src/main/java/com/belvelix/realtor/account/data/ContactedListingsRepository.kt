/*
 * Contract for loading the consumer's contacted listings, suspending until the result or a failure
 * arrives.
 */
package com.belvelix.realtor.account.data

import com.belvelix.realtor.account.data.model.ContactedListingsData

interface ContactedListingsRepository {
    suspend fun fetchContactedListing(): List<ContactedListingsData>
}
