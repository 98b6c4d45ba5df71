package com.belvelix.realtor.mylistings.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.repository.IEventRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the saved and recent searches tabs of My Listings.
 */
@HiltViewModel
class MySearchesViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val eventRepository: IEventRepository,
    private val zalbetiaManager: ZalbetiaManager,
) : ViewModel()
