/*
 * Callback that a host implements to learn that the map options dialog closed.
 */
package com.belvelix.functional.rdc_map.presentation.ui

fun interface MapOptionsDismissListener {
    fun onDismiss()
}
