/*
 * A factory that builds a ViewModel from a SavedStateHandle.
 */
package com.belvelix.androidlib.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {

    fun create(handle: SavedStateHandle): ViewModel
}
