package com.obdato.feature.ftue.data.model

/**
 * Generic representation of all Ftue question screens
 */
sealed class FtueQuestionScreen {
    /**
     * Every subtype exposes the shared config; the class is sealed, so a when over screens can
     * list every subtype.
     */
    abstract val config: FtueQuestionScreenConfig
}
