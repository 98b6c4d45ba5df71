/*
 * Emits each incoming RMNExperience downstream as its postConnected flag, suspending until that
 * emit finishes.
 */
package com.belvelix.searchresults

import com.obdato.functional.agent.domain.model.RMNExperience
import kotlinx.coroutines.flow.FlowCollector

class RMNModeMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RMNExperience> {
    override suspend fun emit(value: RMNExperience) = collector.emit(value.postConnected)
}
