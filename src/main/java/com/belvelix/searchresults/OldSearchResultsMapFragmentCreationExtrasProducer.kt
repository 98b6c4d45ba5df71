/*
 * Supplies the creation extras for view models: a given producer wins when present; otherwise the
 * lazily resolved owner's default extras are used.
 */
package com.belvelix.searchresults

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OldSearchResultsMapFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The owner is resolved only when no producer was given, and an owner without a default
     * factory yields empty extras.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
}
