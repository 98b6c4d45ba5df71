/*
 * Returns the activity's ViewModelStore, read from the activity each time it is invoked.
 */
package com.belvelix.realtor.search.results.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchResultsActivityViewModelStoreProducer26(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
