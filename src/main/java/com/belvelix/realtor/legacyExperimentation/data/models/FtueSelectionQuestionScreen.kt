package com.belvelix.realtor.legacyExperimentation.data.models

/**
 * Represents a selection question in the FTUE flow
 */
sealed class FtueSelectionQuestionScreen : FtueQuestionScreen() {
    /**
     * Each option holds its own mutable isSelected flag.
     */
    abstract val options: List<FtueSelectionQuestionOption>
    abstract val isMultiSelectEnabled: Boolean
}
