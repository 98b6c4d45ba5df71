/*
 * Holds display settings for a text input, along with two preset configurations. A null maxLength
 * or focusRequester means that setting is not supplied.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.focus.FocusRequester

/**
 * Configuration for text input display
 */
data class TextInputConfig(
    val maxLines: Int = 4,
    val maxLength: Int? = null,
    val useInlineButton: Boolean = false,
    val showCharacterCount: Boolean = false,
    val focusRequester: FocusRequester? = null
) {
    companion object {
        /**
         * This preset caps input at 5000 characters and turns on both the inline button and the
         * character count.
         */
        val defaultConfig: TextInputConfig = TextInputConfig(
            maxLines = 4,
            maxLength = 5000,
            useInlineButton = true,
            showCharacterCount = true
        )

        /**
         * This preset leaves maxLength null, so no length cap is set. It allows five lines and
         * turns off the inline button and the count.
         */
        val multiLineConfig: TextInputConfig = TextInputConfig(
            maxLines = 5,
            useInlineButton = false,
            showCharacterCount = false
        )
    }
}
