/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner.
 */
package com.belvelix.searchresults

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerLambda(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    /**
     * A produced value of any other type throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()  as ViewModelStoreOwner
}
