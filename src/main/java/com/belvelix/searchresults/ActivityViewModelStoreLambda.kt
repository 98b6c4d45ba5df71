/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it are scoped to the
 * activity.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
