/*
 * Implements the combined REST interface by forwarding each call to one of four lazily provided
 * API instances, so that no API object is created until a call first needs it.
 */
package com.belvelix.network.domain.manager.rest

import com.belvelix.network.rest.DeleteAccountAPI
import com.belvelix.network.rest.ISellerMarketAPI
import com.belvelix.network.rest.MapV4API
import com.belvelix.network.rest.MobileConsumerPrefAPI
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import dagger.Lazy

/**
 * Each Lazy is resolved with get() at call time rather than in the constructor, and Dagger's Lazy
 * hands back the same instance on every later get().
 */
class RestApiManagerImpl(
    private val sellerAPI: Lazy<ISellerMarketAPI>,
    private val deleteAccountAPI: Lazy<DeleteAccountAPI>,
    private val mobileConsumerPrefAPI: Lazy<MobileConsumerPrefAPI>,
    private val mapV4API: Lazy<MapV4API>
) : RestApiManager {

    /**
     * Passes the request through unchanged and returns whatever the preference API's call returns.
     */
    override suspend fun saveConsumerPreferences(saveConsumerPreferencesRequest: SaveConsumerPreferencesRequest) =
        mobileConsumerPrefAPI.get().saveConsumerPreferences(saveConsumerPreferencesRequest)

    override suspend fun deleteAccount(clientId: String) =
        deleteAccountAPI.get().deleteAccount(clientId)

    override suspend fun getSignedMapImage(url: String) =
        mapV4API.get().getSignedMapImage(url)

    /**
     * None of the combined APIs declares a request that reads the preferences back or fetches a
     * given url, so these two fail instead of sending one.
     */
    override suspend fun getConsumerPreferences(clientId: String?): Any? =
        throw UnsupportedOperationException("No REST request is declared for getConsumerPreferences")

    override suspend fun fetchFromUrl(url: String?): Any? =
        throw UnsupportedOperationException("No REST request is declared for fetchFromUrl")
}
