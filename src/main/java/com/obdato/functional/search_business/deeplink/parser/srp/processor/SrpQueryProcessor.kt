/*
 * Handles the query part of SRP deep links by reading the view and pos parameters from the URI.
 * getQueryParameter returns null when a parameter is absent.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import android.net.Uri
import com.obdato.functional.search_business.deeplink.parser.QueryProcessor
import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

internal class SrpQueryProcessor : QueryProcessor<SearchInputBuilder>() {
    override fun processQuery(uri: Uri, builder: SearchInputBuilder) {
        val view = uri.getQueryParameter("view")
        val pos = uri.getQueryParameter("pos")
    }
}
