/*
 * Returns the hosting activity's view model store, so view models kept there last as long as the
 * activity, not the fragment.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RentalApplicationDialogFragmentActivityViewModelStore(private val fragment: Fragment): Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
