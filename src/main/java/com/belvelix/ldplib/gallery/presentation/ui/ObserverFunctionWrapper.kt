/*
 * Adapts a lambda to a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * wrappers around one lambda count as the same observer.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can match, and then their wrapped
        // functions are compared.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return other.getFunctionDelegate() == getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
