/*
 * Hide-button state, where isHidden defaults to false and enabled to true.
 */
package com.obdato.component.listing_detail_webview.presentation.model.states

data class HideButtonState(val isHidden: Boolean = false, val enabled: Boolean = true)
