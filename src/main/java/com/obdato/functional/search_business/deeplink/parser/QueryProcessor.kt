package com.obdato.functional.search_business.deeplink.parser

import android.net.Uri

/**
 * Handles processing of query parameters separate from path components
 */
abstract class QueryProcessor<T> {
    fun process(uri: Uri, builder: T) {
        // A URI whose query is missing or empty never reaches processQuery.
        if (uri.query.isNullOrEmpty()) return
        processQuery(uri, builder)
    }

    protected abstract fun processQuery(uri: Uri, builder: T)
}
