/*
 * Wraps a Kotlin function as a LiveData Observer and hands each changed value to that function.
 */
package com.belvelix.searchresults

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (t: Any?) -> kotlin.Unit): Observer<Any?>,
    FunctionAdapter {
  override fun onChanged(value: Any?) = function.invoke(value)

  /**
   * Two adapters are equal when they wrap equal function delegates, and hashCode uses the same
   * delegate so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
