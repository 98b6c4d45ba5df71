package com.belvelix.repositories.hidelisting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HideListingViewModel(
  val repository: IHideListingRepository
) : ViewModel() {

  fun getHiddenListings(): LiveData<*> {
    return repository.getHiddenListings()
  }

  fun hideListing(propertyIndex: PropertyIndex) {
    // Subscribes on Schedulers.io() and delivers on the main thread. The response must be an
    // ApolloResponse, and only its error flag reaches the repository.
    repository.hideListing(propertyIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
      { response: Any? ->
        repository.onHideListingSuccess((response as ApolloResponse<*>).hasErrors())
      },
      {
        repository.onHideListingFailure()
      }
    )
  }

  fun isListingHidden(propertyIndex: PropertyIndex) = repository.isListingHidden(propertyIndex)

  /**
   * Uses the overload that returns nothing, not the Observable one.
   */
  fun unHideListing(propertyIndex: PropertyIndex) = repository.unHideListing(propertyIndex)
}
