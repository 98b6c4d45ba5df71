package com.belvelix.realtor.common.ui.components

/**
 * Two tags let tests tell whether the saved or the unsaved button is shown.
 */
interface LdpSaveButtonInputs {
    /** Current saved state of the property listing */
    val isSaved: Boolean

    /** Whether the button is enabled or disabled */
    val enabled: Boolean

    /** Test tag for the save button */
    val saveTestTag: String

    /** Test tag for the unsave button */
    val unsaveTestTag: String
}
