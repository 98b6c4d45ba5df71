/*
 * Snackbar model implementing SearchSnackbarVisuals, with defaults for every field except type,
 * plus a companion of factory methods that build preset variants for save, unsave, generic error
 * and saved-search outcomes. Callers pick a factory instead of filling fields, and each factory
 * overrides only the colors, text and callback its case needs. Text comes from a plain message, an
 * AnnotatedString or string resource ids, depending on the factory.
 */
package com.obdato.functional.search_business.domain.model.saved_listing

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.belvelix.realtor.common.ui.components.uimodels.SearchSnackbarType
import com.belvelix.realtor.common.ui.components.uimodels.SearchSnackbarVisuals
import com.obdato.functional.search_business.R

/**
 * Only type lacks a default; colors and imageDescription are resource ids, message defaults to the
 * empty string, and annotatedText, messageResource and actionLabelResource default to null.
 */
data class SearchSnackbar(
    override val message: String = "",
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val type: SearchSnackbarType,
    override val background: Int = R.color.f,
    override val borderColor: Int = android.R.color.transparent,
    override val annotatedText: AnnotatedString? = null,
    override val textColor: Int = R.color.b,
    override val image: String? = null,
    override val imageDescription: Int = R.string.U,
    override val actionLabelColor: Int = R.color.e,
    override val onClick: () -> Unit = {},
    override val messageResource: Int? = null,
    override val actionLabelResource: Int? = null

) : SearchSnackbarVisuals {
    companion object {

        /**
         * The save and unsave error variants share message and colors and differ only in type;
         * with no action label given, the label color is set to transparent.
         */
        fun saveError(): SearchSnackbar = SearchSnackbar(
            message = "Sorry, something went wrong. Please try again later.",
            type = SearchSnackbarType.SAVE_ERROR,
            background = R.color.c,
            textColor = R.color.f,
            actionLabelColor = android.R.color.transparent
        )

        fun unsaveError(): SearchSnackbar = SearchSnackbar(
            message = "Sorry, something went wrong. Please try again later.",
            type = SearchSnackbarType.UNSAVE_ERROR,
            background = R.color.c,
            textColor = R.color.f,
            actionLabelColor = android.R.color.transparent
        )

        // Unsave error whose text and action label come from string resources.
        fun unsaveErrorWithAction(onClick: () -> Unit): SearchSnackbar = SearchSnackbar(
            message = "",
            type = SearchSnackbarType.UNSAVE_ERROR,
            background = R.color.c,
            textColor = R.color.f,
            actionLabelColor = R.color.d,
            onClick = onClick,
            messageResource = R.string.i,
            actionLabelResource = R.string.h
        )

        /**
         * Uses the same colors as the save errors, but with caller-supplied text and the
         * GENERIC_ERROR type.
         */
        fun errorWithMessage(message: String): SearchSnackbar = SearchSnackbar(
            message = message,
            type = SearchSnackbarType.GENERIC_ERROR,
            background = R.color.c,
            textColor = R.color.f,
            actionLabelColor = android.R.color.transparent
        )

        /**
         * Success variant with no plain message: the text is built as an AnnotatedString, the
         * default background and text colors are kept, and onClick is passed as the View action.
         */
        fun addedToSaved(image: String?, onClick: () -> Unit): SearchSnackbar = SearchSnackbar(
            type = SearchSnackbarType.SAVE_SUCCESS,
            annotatedText = buildAnnotatedString {
                // The non-breaking space stops a line break between "to" and the bold "Saved", so
                // the phrase does not split there.
                append("Added to${Typography.nbsp}")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Saved homes")
                }
            },
            actionLabel = "View",
            image = image,
            onClick = onClick
        )

        /**
         * Uses the error background and text colors and the same action label color as
         * unsaveErrorWithAction, passing onClick as the Undo action.
         */
        fun removedFromSaved(onClick: () -> Unit): SearchSnackbar = SearchSnackbar(
            type = SearchSnackbarType.UNSAVE_SUCCESS,
            annotatedText = buildAnnotatedString {
                append("Removed from${Typography.nbsp}")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Saved homes")
                }
            },
            actionLabel = "Undo",
            background = R.color.c,
            textColor = R.color.f,
            actionLabelColor = R.color.d,
            onClick = onClick
        )

        /**
         * The saved-search success and error variants share background, text and action colors and
         * a Close label; they differ only in message and type.
         */
        fun savedSearchSuccess(): SearchSnackbar = SearchSnackbar(
            message = "Your search is saved, you can find your saved search in the My listings section",
            type = SearchSnackbarType.SAVE_SUCCESS,
            actionLabel = "Close",
            background = R.color.a,
            textColor = R.color.f,
            actionLabelColor = R.color.f,
        )

        fun savedSearchError(): SearchSnackbar = SearchSnackbar(
            message = "Error saving search",
            type = SearchSnackbarType.SAVE_ERROR,
            actionLabel = "Close",
            background = R.color.a,
            textColor = R.color.f,
            actionLabelColor = R.color.f,
        )


    }
}
