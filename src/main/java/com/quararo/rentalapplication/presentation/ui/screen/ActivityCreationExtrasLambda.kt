/*
 * Supplies a view model's creation extras from the given producer, or the host activity's defaults
 * when none is given.
 */
package com.quararo.rentalapplication.presentation.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back only when extrasProducer is null, and requireActivity throws if the fragment
        // is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
