/*
 * Returns the activity's ViewModelStore whenever invoked, so view models are kept in that
 * activity's store.
 */
package com.belvelix.realtor.search.results.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider11(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
