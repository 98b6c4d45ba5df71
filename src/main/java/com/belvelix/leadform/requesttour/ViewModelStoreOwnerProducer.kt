/*
 * Wraps an untyped producer as a ViewModelStoreOwner producer. The cast runs on each call and
 * throws if the result is null or not an owner.
 */
package com.belvelix.leadform.requesttour

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer : () -> ViewModelStoreOwner {
    private val ownerProducer: () -> Any?

    constructor(ownerProducer: () -> Any?) {
        this.ownerProducer = ownerProducer
    }

    override operator fun invoke() = ownerProducer() as ViewModelStoreOwner
}
