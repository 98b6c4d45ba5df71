/*
 * Wraps a flow of arbitrary values so collectors receive only navigation targets, passing each
 * emission through the target collector.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.functional.navigation.NavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NavigationEventsFilterFlow(
    private val source: Flow<Any?>
) : Flow<NavigationTarget> {
    override suspend fun collect(collector: FlowCollector<NavigationTarget>) {
        source.collect(NavigationTargetCollector(collector))
    }
}
