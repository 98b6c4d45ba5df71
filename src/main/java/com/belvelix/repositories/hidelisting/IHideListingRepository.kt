/*
 * Declares the repository contract behind hiding and unhiding listings, exposing hidden items
 * through LiveData, a Flow and direct lookups, with network work returned as RxJava Observables.
 * In the shown ViewModel, hideListing's Observable is subscribed to, and its outcome is then
 * handed back through onHideListingSuccess with the response's error flag, or through
 * onHideListingFailure on error.
 */
package com.belvelix.repositories.hidelisting

import androidx.lifecycle.LiveData

import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

interface IHideListingRepository {

  fun forceRefreshFromServer(delayLoad: Boolean)

  fun getHiddenListings(): LiveData<*>

  fun getHiddenListingsFlow(): Flow<List<HiddenListings.HiddenProperty>>

  fun getHiddenProperty(propertyIndex: PropertyIndex): HiddenListings.HiddenProperty?

  fun getHiddenPropertySummary(): List<RealtyEntity>

  fun getMemberId(): String?

  fun getOnSuccessCallback(): Function1<*, *>?

  fun hasAllPropertySummaries(): Boolean

  fun hideListing(propertyIndex: PropertyIndex): Observable<*>

  fun isListingHidden(propertyIndex: PropertyIndex): Boolean

  fun localHideListing(propertyToSuppress: HiddenListings.HiddenProperty)

  fun localUnHideListing(hiddenProperty: HiddenListings.HiddenProperty)

  fun onHideListingFailure()

  fun onHideListingSuccess(hasErrors: Boolean)

  fun retrieveHideListing(): Observable<*>

  fun setHiddenPropertySummaries(propertySummaries: List<*>)

  fun setOnSuccessCallback(successCallback: Function1<*, *>)

  fun setRdcMemberId(rdcMemberId: String?)

  /**
   * Unlike the PropertyIndex overload below, this takes a HiddenPropertyInput and returns an
   * Observable the caller must subscribe to.
   */
  fun unHideListing(hiddenPropertyInput: HiddenPropertyInput): Observable<*>

  fun unHideListing(propertyIndex: PropertyIndex)
}
