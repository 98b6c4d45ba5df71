package com.obdato.home.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object HomeDataProvidesModule {
    /**
     * Each call creates a new scope; SupervisorJob keeps one failing child from cancelling its
     * siblings.
     */
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
}
