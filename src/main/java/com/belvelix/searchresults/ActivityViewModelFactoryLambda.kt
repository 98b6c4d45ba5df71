/*
 * Produces the host activity's default ViewModel factory on each call. requireActivity throws if
 * the fragment is detached at that moment.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryLambda(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
