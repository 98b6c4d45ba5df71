/*
 * Supplies view model CreationExtras, letting a non-null caller producer override the activity's
 * defaults.
 */
package com.belvelix.realtor.search.results.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SearchResultsActivityCreationExtrasProducer3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback to default extras happens only when the producer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
