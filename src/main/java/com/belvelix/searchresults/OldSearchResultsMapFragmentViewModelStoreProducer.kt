/*
 * Returns the view model store of the owner, which is resolved lazily on first call rather than at
 * construction.
 */
package com.belvelix.searchresults

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OldSearchResultsMapFragmentViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
