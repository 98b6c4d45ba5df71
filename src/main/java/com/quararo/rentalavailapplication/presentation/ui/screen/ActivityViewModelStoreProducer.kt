/*
 * Hands back the host activity's ViewModelStore, so view models stored there are shared with the
 * activity.
 */
package com.quararo.rentalavailapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
