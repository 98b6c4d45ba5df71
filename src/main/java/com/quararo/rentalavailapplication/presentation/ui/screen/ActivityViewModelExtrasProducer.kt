/*
 * Gives CreationExtras for view models scoped to the fragment's host activity. A caller-supplied
 * producer wins when it returns non-null; otherwise the activity's default extras are used.
 */
package com.quararo.rentalavailapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            extrasProducer.invoke()?.let { return it }
        }

        // requireActivity throws when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
