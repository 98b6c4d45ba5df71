/*
 * Callable that resolves creation extras for a fragment's view models and can be passed wherever a
 * () -> CreationExtras is expected.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras], falling back to the hosting activity's defaults.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The producer is used whenever it is given; otherwise requireActivity throws if the fragment
     * is not attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
