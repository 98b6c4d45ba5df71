/*
 * Forwards a value downstream only when it is a navigation target; every other value, null
 * included, is dropped without emitting anything.
 */
package com.obdato.home.presentation.vm

import com.belvelix.realtor.functional.navigation.NavigationTarget
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationTargetCollector(
    private val collector: FlowCollector<NavigationTarget>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is NavigationTarget) {
            collector.emit(value)
        }
    }
}
