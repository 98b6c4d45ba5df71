/*
 * Describes a snackbar's text, action and colors as Material 3 SnackbarVisuals, and builds preset
 * instances for saving, unsaving, hiding and unhiding listings, plus a generic one. Each factory
 * overrides a few constructor defaults and leaves the rest, such as the Short duration and no
 * dismiss action. Error factories change only the message, so they keep the default grey
 * background and black text.
 */
package com.belvelix.realtor.common.ui.components.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * formattedMessage defaults to an unstyled copy of message, computed at construction; factories
 * that pass their own formattedMessage leave message at its empty default.
 */
data class RdcSnackbarData(
    override val message: String = "",
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val backgroundColor: Color = DEFAULT_BACKGROUND_COLOR,
    val textColor: Color = Color.Black,
    val actionColor: Color = DEFAULT_ACTION_COLOR,
    val image: String? = null,
    val imageDescription: String? = null,
    val formattedMessage: AnnotatedString = buildAnnotatedString { append(message) }
) : SnackbarVisuals {

    companion object {
        private const val UNDO_ACTION_LABEL = "Undo"
        private const val SAVE_LIMIT_MESSAGE = "You've reached your limit of saved listings. Please remove some to " +
                "save a new listing."
        private const val HIDE_SUCCESS_MESSAGE = "This listing is now hidden."
        private const val UNHIDE_SUCCESS_MESSAGE = "This listing is now visible in your search results."
        private const val DEFAULT_ERROR_MESSAGE = "Sorry, something went wrong. Please try again later."
        private const val SAVED_HOMES = "Saved homes"

        /**
         * ARGB hex values with full alpha, so these colors are opaque.
         */
        private val DEFAULT_BACKGROUND_COLOR = Color(0xFF424242)
        private val DEFAULT_ACTION_COLOR = Color(0xFF64B5F6)
        private val SAVE_SUCCESS_ACTION_COLOR = Color(0xFF1976D2)

        // region Save

        fun saveSuccess(image: String? = null): RdcSnackbarData {
            // Uses the success styling (black background, white text, SAVE_SUCCESS_ACTION_COLOR
            // action), which hideSuccess repeats.
            return RdcSnackbarData(
                image = image,
                formattedMessage = buildAnnotatedString {
                    append("Added to ")
                    // Only the appended SAVED_HOMES span is bold, so the result reads "Added to
                    // Saved homes" with the last two words emphasised.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(SAVED_HOMES) }
                },
                actionLabel = "View",
                backgroundColor = Color.Black,
                textColor = Color.White,
                actionColor = SAVE_SUCCESS_ACTION_COLOR
            )
        }

        fun saveError(message: String = DEFAULT_ERROR_MESSAGE) =
            RdcSnackbarData(message = message)

        fun saveLimitExceeded(): RdcSnackbarData {
            // The passed actionColor equals the constructor default, so only the message and
            // action label differ from a default instance.
            return RdcSnackbarData(
                message = SAVE_LIMIT_MESSAGE,
                actionLabel = "Go to My Listings",
                actionColor = DEFAULT_ACTION_COLOR
            )
        }

        // endregion

        // region Unsave

        fun unsaveSuccess(): RdcSnackbarData {
            // Keeps the default grey background and black text, unlike saveSuccess, and offers an
            // Undo action.
            return RdcSnackbarData(
                formattedMessage = buildAnnotatedString {
                    append("Removed from ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(SAVED_HOMES) }
                },
                actionLabel = UNDO_ACTION_LABEL
            )
        }

        fun unsaveError(message: String = DEFAULT_ERROR_MESSAGE) =
            RdcSnackbarData(message = message)

        // endregion

        // region Hide

        fun hideSuccess(): RdcSnackbarData {
            return RdcSnackbarData(
                message = HIDE_SUCCESS_MESSAGE,
                actionLabel = UNDO_ACTION_LABEL,
                backgroundColor = Color.Black,
                textColor = Color.White,
                actionColor = SAVE_SUCCESS_ACTION_COLOR
            )
        }

        fun hideError(message: String = DEFAULT_ERROR_MESSAGE) =
            RdcSnackbarData(message = message)

        // endregion

        // region Unhide

        fun unhideSuccess(): RdcSnackbarData {
            // actionLabel stays null, so Material's snackbar shows no action button for this
            // message.
            return RdcSnackbarData(
                message = UNHIDE_SUCCESS_MESSAGE,
                backgroundColor = Color.Black,
                textColor = Color.White
            )
        }

        fun unhideError(message: String = DEFAULT_ERROR_MESSAGE) =
            RdcSnackbarData(message = message)

        // endregion

        // region General

        fun generic(message: String, actionLabel: String? = null): RdcSnackbarData {
            // The action text is black on the default dark grey background.
            return RdcSnackbarData(
                message = message,
                actionLabel = actionLabel,
                actionColor = Color.Black
            )
        }

        // endregion
    }
}
