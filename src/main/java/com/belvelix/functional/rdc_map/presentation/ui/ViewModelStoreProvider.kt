package com.belvelix.functional.rdc_map.presentation.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner at the first store request, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
