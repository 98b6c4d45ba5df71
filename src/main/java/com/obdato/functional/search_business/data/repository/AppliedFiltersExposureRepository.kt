/*
 * Abstracts one yes-or-no query, leaving its rule to implementations.
 */
package com.obdato.functional.search_business.data.repository

interface AppliedFiltersExposureRepository {
    fun shouldRecordExposure(): Boolean
}
