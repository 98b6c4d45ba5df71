package com.belvelix.realtor.common.ui.utils

/**
 * Constants for Agent Profile List component
 */
const val MAX_AGENTS_DISPLAYED = 3
