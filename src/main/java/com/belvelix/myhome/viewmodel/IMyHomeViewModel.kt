/*
 * Contract that exposes a view model's current screen state as a read-only StateFlow.
 */
package com.belvelix.myhome.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface IMyHomeViewModel {
    val state: StateFlow<ViewState>
}
