/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.belvelix.realtor.search.results.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SearchResultsActivityViewModelFactoryProducer25(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // No caching: every call asks the activity again.
        return activity.defaultViewModelProviderFactory
    }

}
