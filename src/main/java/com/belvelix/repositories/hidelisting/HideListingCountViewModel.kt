package com.belvelix.repositories.hidelisting

import androidx.lifecycle.ViewModel

/**
 * The hidden-listing count's view model, built on the hidden-listing repository.
 */
class HideListingCountViewModel(
  val repository: IHideListingRepository
) : ViewModel()
