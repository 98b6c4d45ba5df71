/*
 * Yields the host activity's ViewModelStore, scoping resolved ViewModels to the activity instead
 * of the fragment.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreLambda2(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
