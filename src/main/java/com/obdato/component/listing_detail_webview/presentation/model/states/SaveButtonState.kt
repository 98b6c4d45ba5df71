/*
 * Save-button state, where isSaved defaults to false and enabled to true.
 */
package com.obdato.component.listing_detail_webview.presentation.model.states

data class SaveButtonState(val isSaved: Boolean = false, val enabled: Boolean = true)
