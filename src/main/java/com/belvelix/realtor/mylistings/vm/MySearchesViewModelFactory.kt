/*
 * Creates MySearchesViewModel for a searches tab, passing the tab's saved state and two shared
 * dependencies.
 */
package com.belvelix.realtor.mylistings.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.repository.IEventRepository

/**
 * Builds the [MySearchesViewModel] of a searches tab, with the tab's saved state.
 */
class MySearchesViewModelFactory(
    private val eventRepository: IEventRepository,
    private val zalbetiaManager: ZalbetiaManager,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // modelClass is ignored, so callers must ask only for MySearchesViewModel.
        return MySearchesViewModel(extras.createSavedStateHandle(), eventRepository, zalbetiaManager) as T
    }
}
