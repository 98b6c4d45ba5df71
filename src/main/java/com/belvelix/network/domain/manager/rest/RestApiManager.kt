/*
 * Merges four REST API interfaces into the one type callers depend on, and adds two suspend calls
 * whose results are untyped and nullable.
 */
package com.belvelix.network.domain.manager.rest

import com.belvelix.network.rest.DeleteAccountAPI
import com.belvelix.network.rest.ISellerMarketAPI
import com.belvelix.network.rest.MapV4API
import com.belvelix.network.rest.MobileConsumerPrefAPI

interface RestApiManager :
    ISellerMarketAPI,
    DeleteAccountAPI,
    MobileConsumerPrefAPI,
    MapV4API {
    suspend fun getConsumerPreferences(clientId: String?): Any?

    suspend fun fetchFromUrl(url: String?): Any?
}
