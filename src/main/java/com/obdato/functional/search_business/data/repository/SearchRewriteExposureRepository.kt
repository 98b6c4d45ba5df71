/*
 * Declares one Boolean check, isSearchRewriteExposed, for implementations to answer.
 */
package com.obdato.functional.search_business.data.repository

interface SearchRewriteExposureRepository {
    fun isSearchRewriteExposed(): Boolean
}
