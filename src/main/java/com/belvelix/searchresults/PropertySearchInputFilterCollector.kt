/*
 * Forwards only values whose location id is non-null; each value is cast to PropertySearchInput,
 * so other types fail.
 */
package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.model.PropertySearchInput
import kotlinx.coroutines.flow.FlowCollector

class PropertySearchInputFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as PropertySearchInput).location.id != null) {
            collector.emit(value)
        }
    }
}
