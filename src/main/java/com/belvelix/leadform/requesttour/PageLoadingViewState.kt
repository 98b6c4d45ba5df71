/*
 * Three page states: still loading, failed, or finished loading.
 */
package com.belvelix.leadform.requesttour

sealed class PageLoadingViewState {
    object Loading : PageLoadingViewState()
    object Error: PageLoadingViewState()
    object Loaded: PageLoadingViewState()
}
