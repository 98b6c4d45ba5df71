/*
 * Hands out the host activity's default ViewModelProvider.Factory at each invocation, and
 * requireActivity throws while the fragment is detached.
 */
package com.quararo.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
