/*
 * Keeps the member's hidden listings in two holders fed by one post method: a StateFlow read
 * synchronously and a LiveData for observers. It also keeps a list of summaries of the hidden
 * homes. Server calls go through observe, which blocks on a suspend network call on the io
 * scheduler; retrieveHideListing replaces both the hidden list and the summaries from its reply. A
 * hide is applied locally first, and the outcome reported later through onHideListingSuccess or
 * onHideListingFailure either refreshes from the server or undoes it.
 */
package com.belvelix.repositories.hidelisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.toRealtyEntity
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.mutations.UnHideListingMutation
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor.type.HiddenPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings
import com.belvelix.realtor_core.settings.IUserStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

/**
 * The member's hidden listings, kept in memory: the ids and hide dates that the getHiddenListings
 * query returns, with the homes' summaries. Hide and unhide apply locally first; a request that
 * fails, or answers with errors, puts the listing back as it was.
 */
class HideListingRepository(
    private val networkManager: RDCNetworking,
    private val userStore: IUserStore,
) : IHideListingRepository {

    /**
     * Set only by setRdcMemberId; while it is null, getMemberId falls back to the user store.
     */
    private var rdcMemberId: String? = null
    /**
     * post always gives both holders the same list. Membership checks read this StateFlow because
     * its value is current at once.
     */
    private val hiddenProperties = MutableStateFlow<List<HiddenListings.HiddenProperty>>(emptyList())
    /**
     * This holder is updated with postValue, so observers see a change only after the main thread
     * runs it, and after a burst of changes they may see only the last list.
     */
    private val hiddenListings = MutableLiveData<List<HiddenListings.HiddenProperty>>(emptyList())
    private var propertySummaries: List<RealtyEntity> = emptyList()
    /**
     * This is only stored and handed back; nothing in this class invokes it.
     */
    private var onSuccessCallback: Function1<*, *>? = null

    /** The listing of the last hideListing call, until its outcome is reported. */
    private var pendingHide: HiddenListings.HiddenProperty? = null

    /** The request runs on the io scheduler, whichever thread subscribes. */
    private fun <T : Any> observe(call: suspend () -> T): Observable<T> =
        Observable.fromCallable { runBlocking { call() } }.subscribeOn(Schedulers.io())

    /**
     * Takes the new full list, not a change; callers build it from hiddenProperties.value.
     */
    private fun post(properties: List<HiddenListings.HiddenProperty>) {
        hiddenProperties.value = properties
        hiddenListings.postValue(properties)
    }

    override fun forceRefreshFromServer(delayLoad: Boolean) {
        // A hide or unhide asks for the delay, so the server has the change when it is read back.
        val load = if (delayLoad) retrieveHideListing().delaySubscription(1, TimeUnit.SECONDS) else retrieveHideListing()
        // Both handlers are empty, so a failed load is dropped and the lists keep their last
        // values. The state itself is updated in retrieveHideListing's doOnNext.
        load.subscribeOn(Schedulers.io()).subscribe({ }, { })
    }

    override fun getHiddenListings(): LiveData<List<HiddenListings.HiddenProperty>> = hiddenListings

    override fun getHiddenListingsFlow(): Flow<List<HiddenListings.HiddenProperty>> = hiddenProperties

    /**
     * A hidden property matches by equality with the index, the same test that contains and the
     * minus in localUnHideListing use.
     */
    override fun getHiddenProperty(propertyIndex: PropertyIndex): HiddenListings.HiddenProperty? =
        hiddenProperties.value.firstOrNull { it == propertyIndex }

    override fun getHiddenPropertySummary(): List<RealtyEntity> = propertySummaries

    override fun getMemberId(): String? = rdcMemberId ?: userStore.memberId

    override fun getOnSuccessCallback(): Function1<*, *>? = onSuccessCallback

    /**
     * This is true for an empty list. Example: two hidden listings and a summary for only one of
     * them give false.
     */
    override fun hasAllPropertySummaries(): Boolean =
        hiddenProperties.value.all { hidden -> propertySummaries.any { it.propertyIndex == hidden } }

    override fun hideListing(propertyIndex: PropertyIndex): Observable<ApolloResponse<HideListingMutation.Data>> {
        // The local hide date is set to now; the next refresh replaces the list with the server's
        // dates.
        val property = HiddenListings.HiddenProperty(propertyIndex).apply { created_at = Date() }
        pendingHide = property
        localHideListing(property)
        @Suppress("UNCHECKED_CAST")
        return observe {
            networkManager.hideProperty(property.toInput()) as ApolloResponse<HideListingMutation.Data>
        }
    }

    override fun isListingHidden(propertyIndex: PropertyIndex): Boolean =
        hiddenProperties.value.contains(propertyIndex)

    override fun localHideListing(propertyToSuppress: HiddenListings.HiddenProperty) = synchronized(this) {
        val properties = hiddenProperties.value
        // A listing already in the list is not added again, so repeating a hide does not duplicate
        // it.
        if (!properties.contains(propertyToSuppress)) {
            post(properties + propertyToSuppress)
        }
    }

    override fun localUnHideListing(hiddenProperty: HiddenListings.HiddenProperty) = synchronized(this) {
        post(hiddenProperties.value - hiddenProperty)
        // The summary is dropped too, so hasAllPropertySummaries no longer looks for it.
        propertySummaries = propertySummaries.filterNot { it.propertyIndex == hiddenProperty }
    }

    override fun onHideListingFailure() {
        // Only the latest hideListing's listing is held, so this undoes that one alone; a second
        // report finds null and changes nothing.
        pendingHide?.let { localUnHideListing(it) }
        pendingHide = null
    }

    override fun onHideListingSuccess(hasErrors: Boolean) {
        // A reply with GraphQL errors is treated as a failure, which undoes the local hide.
        if (hasErrors) {
            onHideListingFailure()
            return
        }
        pendingHide = null
        // Reads the list back for the hidden home's summary and the server's hide date.
        forceRefreshFromServer(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun retrieveHideListing(): Observable<ApolloResponse<GetHiddenListingsQuery.Data>> =
        observe { networkManager.getHiddenProperties() as ApolloResponse<GetHiddenListingsQuery.Data> }
            .doOnNext { response ->
                val hidden = response.data?.consumer?.hidden_properties ?: return@doOnNext
                synchronized(this) {
                    post(
                        hidden.filter { it.property_id != null }.map {
                            HiddenListings.HiddenProperty(
                                it.status.toPropertyStatus(), it.property_id, null, null, null, null, it.created_date
                            )
                        }
                    )
                    // The summaries come from the same reply. Rows without a home or cell detail
                    // are skipped, so the two lists can differ in length.
                    propertySummaries = hidden.mapNotNull { it.property_home?.propertyCellDetail?.toRealtyEntity() }
                }
            }

    override fun setHiddenPropertySummaries(propertySummaries: List<*>) {
        // Entries of any other type in the given list are dropped.
        this.propertySummaries = propertySummaries.filterIsInstance<RealtyEntity>()
    }

    override fun setOnSuccessCallback(successCallback: Function1<*, *>) {
        onSuccessCallback = successCallback
    }

    /**
     * Another member's hidden listings are dropped at once; the new member's are read from the
     * server.
     */
    override fun setRdcMemberId(rdcMemberId: String?) {
        // Setting the same id again, null included, keeps the current lists and sends no request.
        if (rdcMemberId == this.rdcMemberId) return
        this.rdcMemberId = rdcMemberId
        pendingHide = null
        propertySummaries = emptyList()
        post(emptyList())
        // A null or empty id leaves the lists empty and sends no request.
        if (!rdcMemberId.isNullOrEmpty()) {
            forceRefreshFromServer(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun unHideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<ApolloResponse<UnHideListingMutation.Data>> =
        observe { networkManager.unhideProperty(hiddenPropertyInput) as ApolloResponse<UnHideListingMutation.Data> }

    /**
     * Only a listing the member has hidden is unhidden. It leaves the list at once and comes back
     * if the request fails or answers with errors.
     */
    override fun unHideListing(propertyIndex: PropertyIndex) {
        // A listing that is not hidden causes no request and no change.
        val property = getHiddenProperty(propertyIndex) ?: return
        localUnHideListing(property)
        // Both a reply with errors and a failed request put the listing back in the list.
        unHideListing(property.toInput())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> if (response.hasErrors()) localHideListing(property) },
                { localHideListing(property) }
            )
    }

    private fun HiddenListings.HiddenProperty.toInput() =
        HiddenPropertyInput(
            property_id = propertyId,
            status = when (propertyStatus) {
                PropertyStatus.for_rent -> HiddenPropertyStatus.for_rent
                // Example: a ready_to_build listing is sent as new_community; any status other
                // than for_rent and ready_to_build is sent as for_sale.
                PropertyStatus.ready_to_build -> HiddenPropertyStatus.new_community
                else -> HiddenPropertyStatus.for_sale
            }
        )

    private fun HiddenPropertyStatus?.toPropertyStatus(): PropertyStatus =
        when (this) {
            HiddenPropertyStatus.for_rent -> PropertyStatus.for_rent
            // The reverse of toInput, so for_rent and ready_to_build survive a round trip, while
            // any other status, null included, comes back as for_sale.
            HiddenPropertyStatus.new_community -> PropertyStatus.ready_to_build
            else -> PropertyStatus.for_sale
        }
}
