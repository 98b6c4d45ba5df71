/*
 * Maps a flow of RMNExperience values to a Boolean flow carrying each value's postConnected flag,
 * by collecting the source through RMNModeMappingCollector.
 */
package com.belvelix.searchresults

import com.obdato.functional.agent.domain.model.RMNExperience
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RMNModeMappedFlow(private val flow: Flow<RMNExperience>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(RMNModeMappingCollector(collector))
}
