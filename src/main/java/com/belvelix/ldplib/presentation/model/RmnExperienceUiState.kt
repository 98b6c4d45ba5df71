/*
 * Bundles the boolean flags that decide whether the RMN experience, notes button, notes indicator
 * and hover button apply, along with optional RmnPropertyInfo.
 */
package com.belvelix.ldplib.presentation.model

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * Every flag defaults to false and propertyInfo to null, so RmnExperienceUiState() is an all-off
 * state and copy() can set just the flags that change.
 */
data class RmnExperienceUiState(
    val isRmnExperienceEligibleInScopeVariant: Boolean = false,
    val isRmnPostConnected: Boolean = false,
    val isOptOutAds: Boolean = false,
    val isRmnExperienceEligibleForNonBuilderProperty: Boolean = false,
    val isRmnExperienceEnabled: Boolean = false,
    val isBuilder: Boolean = false,
    val propertyInfo: RmnPropertyInfo? = null,
    val isInScopeVariant: Boolean = false,
    val isNotesFeatureEnabled: Boolean = false,
    val showNotesButton: Boolean = false,
    val showNotesIndicator: Boolean = false,
    val showRmnHoverButton: Boolean = false,
)
