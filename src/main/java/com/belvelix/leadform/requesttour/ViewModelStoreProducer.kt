/*
 * Returns the ViewModelStore of a lazily resolved owner. The first call resolves the owner, and
 * later calls reuse it and read its store again.
 */
package com.belvelix.leadform.requesttour

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Zero-arg ViewModelStore producer
class ViewModelStoreProducer : () -> ViewModelStore {
    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    constructor(ownerDelegate: Lazy<ViewModelStoreOwner>) {
        this.ownerDelegate = ownerDelegate
    }

    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
