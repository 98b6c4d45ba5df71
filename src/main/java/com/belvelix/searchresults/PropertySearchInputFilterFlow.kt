package com.belvelix.searchresults

import com.obdato.functional.search_business.domain.model.PropertySearchInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cannot search properties without a location id, so we only need to collect on that.
 */
class PropertySearchInputFilterFlow(
    private val source: Flow<PropertySearchInput>
) : Flow<PropertySearchInput> {
    override suspend fun collect(collector: FlowCollector<PropertySearchInput>) {
        // The filter wraps each collector separately, so every collect call re-collects the source
        // through its own filter.
        source.collect(PropertySearchInputFilterCollector(collector))
    }
}
