/*
 * Callable that picks creation extras for a view model whose owner is resolved lazily, trying
 * three sources in turn.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras], falling back to the owner's defaults or [CreationExtras.Empty].
 */
class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The explicit producer comes first, then the owner's defaults if it implements
     * HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty. Reading owner.value
     * initialises the lazy.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
