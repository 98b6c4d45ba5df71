package com.belvelix.realtor.bottombarnavigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the About the app screen; it holds no state.
 */
@HiltViewModel
class AboutTheAppViewModel @Inject constructor() : ViewModel()
