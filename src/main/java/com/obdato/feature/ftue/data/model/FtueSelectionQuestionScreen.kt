package com.obdato.feature.ftue.data.model

/**
 * Generic base for all questions that provide selection options plus question-specific config values.
 */
sealed class FtueSelectionQuestionScreen : FtueQuestionScreen() {
    /**
     * Each option carries its own sortOrder and a mutable isSelected flag.
     */
    abstract val options: List<FtueSelectionQuestionOption>
    abstract val isMultiSelectEnabled: Boolean
}
