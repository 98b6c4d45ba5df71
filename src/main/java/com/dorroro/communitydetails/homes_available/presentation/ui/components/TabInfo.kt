/*
 * Describes one tab: which home kind, its count and label.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui.components

internal data class TabInfo(val isSpec: Boolean, val count: Int, val labelResId: Int)
