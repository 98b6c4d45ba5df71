/*
 * Returns the host activity's ViewModelStore when invoked, so view models come from the activity's
 * store, not the fragment's.
 */
package com.quararo.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
