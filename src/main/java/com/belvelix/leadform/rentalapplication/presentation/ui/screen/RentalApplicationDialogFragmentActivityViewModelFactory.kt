/*
 * Returns the hosting activity's default view model factory, looked up on each call; the fragment
 * must be attached by then, or requireActivity throws.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RentalApplicationDialogFragmentActivityViewModelFactory(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
