/*
 * Holds one community statistic as display text and a visibility flag.
 */
package com.belvelix.ldplib.presentation.model

data class CommunityStatItemUiModel(val value: String, val isVisible: Boolean)
