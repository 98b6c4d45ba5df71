/*
 * Callable that chooses the view-model factory for a lazily resolved owner, so that owners without
 * a default factory still get one.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
     * fragment's own default factory. The owner lazy is initialised on the first call.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
