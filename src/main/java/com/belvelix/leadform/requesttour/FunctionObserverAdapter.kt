/*
 * Wraps a plain function as a LiveData Observer, passing each new value straight to it.
 */
package com.belvelix.leadform.requesttour

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 */
internal class FunctionObserverAdapter(private val function: (value: Any?) -> Unit): Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) { function.invoke(value) }

    /**
     * Two adapters are equal when they wrap the same function, and hashCode uses that same
     * delegate, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
