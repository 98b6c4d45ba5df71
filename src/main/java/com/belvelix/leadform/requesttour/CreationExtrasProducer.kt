/*
 * Supplies CreationExtras for building a view model, as a function object that resolves them again
 * on each call. The lazy owner is only read when the given producer is absent or returns null.
 */
package com.belvelix.leadform.requesttour

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Uses the given extras, falling back to the owner's default extras or empty extras
class CreationExtrasProducer : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)?
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(extrasProducer: (() -> CreationExtras?)?, ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }

    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            // Reading value here forces the lazy owner, and only on this fallback path.
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
