/*
 * Picks the view model factory, taking the lazily resolved owner's default factory when it offers
 * one and otherwise the fragment's own.
 */
package com.belvelix.searchresults

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OldSearchResultsMapFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Reading owner.value resolves the lazy owner on this call, so the owner must exist by the
     * time a view model is first requested.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // If owner doesn't have a factory, fall back to the fragment's own factory
                fragment.defaultViewModelProviderFactory
            }
        }
}
