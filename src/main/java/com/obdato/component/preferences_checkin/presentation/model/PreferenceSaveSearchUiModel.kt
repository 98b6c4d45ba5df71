/*
 * Holds the one flag a save-search section receives: whether the user is active.
 */
package com.obdato.component.preferences_checkin.presentation.model

data class PreferenceSaveSearchUiModel(
    val isActiveUser: Boolean,
)
