/*
 * Supplies creation extras for a view model kept in the fragment's hosting activity.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RentalApplicationDialogFragmentActivityViewModelCreationExtras(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment): Function0<CreationExtras> {
  override operator fun invoke(): CreationExtras {
    // Without a producer, the activity's default extras are used; requireActivity throws if the
    // fragment is not attached.
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
