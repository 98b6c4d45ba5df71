/*
 * Wraps the list of home type options, each with its selection flag.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceHomeTypeUiModel(
    val options: List<HomeTypeOptionUiModel>
)
