/*
 * Holds the save-button state and test tags, defaulting to unsaved, enabled and the tag constants
 * below.
 */
package com.belvelix.realtor.common.ui.components

/**
 * These constants are file-private, so they are reachable only as the constructor defaults.
 */
private const val SAVE_BUTTON_TEST_TAG = "ldp_navbar_savelisting_button"
private const val UNSAVE_BUTTON_TEST_TAG = "ldp_navbar_unsavelisting_button"

data class LdpSaveButtonInputsImpl(
    override val isSaved: Boolean = false,
    override val enabled: Boolean = true,
    override val saveTestTag: String = SAVE_BUTTON_TEST_TAG,
    override val unsaveTestTag: String = UNSAVE_BUTTON_TEST_TAG
) : LdpSaveButtonInputs
