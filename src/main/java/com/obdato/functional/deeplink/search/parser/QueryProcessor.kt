package com.obdato.functional.deeplink.search.parser

import android.net.Uri

/**
 * Base class for query parameter processors
 */
abstract class QueryProcessor<T> {
    /**
     * Subclasses implement only applyQuery, which fills the builder in place.
     */
    fun process(uri: Uri, builder: T) {
        applyQuery(uri, builder)
    }

    protected abstract fun applyQuery(uri: Uri, builder: T)
}
