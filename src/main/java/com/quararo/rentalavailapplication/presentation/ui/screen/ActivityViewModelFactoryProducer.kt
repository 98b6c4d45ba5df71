/*
 * Returns the host activity's default ViewModelProvider.Factory on each call. The fragment must
 * already be attached to an activity.
 */
package com.quararo.rentalavailapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
