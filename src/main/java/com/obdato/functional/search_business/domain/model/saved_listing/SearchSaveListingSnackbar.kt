/*
 * Builds the snackbar models shown after saving or unsaving a listing or a search. Each model
 * carries its text, colour resource ids, an optional image and an action callback. The companion
 * factories fill in fixed strings, colours and a SearchSaveListingSnackbarType for each outcome,
 * leaving other fields at the constructor defaults. Callers pick a factory by outcome rather than
 * building instances directly.
 */
package com.obdato.functional.search_business.domain.model.saved_listing

import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.belvelix.realtor.common.ui.components.uimodels.SearchSaveListingSnackbarType
import com.belvelix.realtor.common.ui.components.uimodels.SearchSaveListingSnackbarVisuals
import com.obdato.functional.search_business.R

/**
 * The Int colour and string fields hold resource ids, not colour values. onClick defaults to a
 * no-op, so snackbars built without a callback do nothing when tapped. As a data class, equality
 * also compares onClick by reference, so two models differing only in lambda instance are unequal.
 */
data class SearchSaveListingSnackbar(
    override val message: String = "",
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val type: SearchSaveListingSnackbarType,
    override val background: Int = R.color.snackbar_default_background,
    override val borderColor: Int = android.R.color.transparent,
    override val annotatedText: AnnotatedString? = null,
    override val textColor: Int = R.color.snackbar_default_text,
    override val image: String? = null,
    override val imageDescription: Int = R.string.snackbar_image_description,
    override val actionLabelColor: Int = R.color.snackbar_default_action_label,
    override val onClick: (() -> Unit) = {}
) : SearchSaveListingSnackbarVisuals {

    // The error variants reuse snackbar_default_background as the text colour, so the text takes
    // the default background colour against the error background.
    companion object {
        /**
         * The caller supplies the message. There is no action label, and the action label colour
         * is transparent.
         */
        fun createSaveError(message: String) = SearchSaveListingSnackbar(
            message = message,
            type = SearchSaveListingSnackbarType.SAVE_ERROR,
            background = R.color.snackbar_error_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = android.R.color.transparent
        )

        /**
         * Differs from createUnsaveError only in its type, SAVE_ERROR rather than UNSAVE_ERROR.
         */
        fun createGenericError() = SearchSaveListingSnackbar(
            message = "Sorry, something went wrong. Please try again later.",
            type = SearchSaveListingSnackbarType.SAVE_ERROR,
            background = R.color.snackbar_error_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = android.R.color.transparent
        )

        /**
         * Unlike the listing errors, this one has a Close action whose label shares the text
         * colour, on the save-search background.
         */
        fun createSearchSaveError() = SearchSaveListingSnackbar(
            message = "Error saving search",
            actionLabel = "Close",
            type = SearchSaveListingSnackbarType.SAVE_ERROR,
            background = R.color.snackbar_save_search_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = R.color.snackbar_default_background
        )

        /**
         * Uses the same colours and Close action as createSearchSaveError; only the message and
         * the SAVE_SUCCESS type differ.
         */
        fun createSearchSaveSuccess() = SearchSaveListingSnackbar(
            message = "Your search is saved, you can find your saved search in the My listings section",
            actionLabel = "Close",
            type = SearchSaveListingSnackbarType.SAVE_SUCCESS,
            background = R.color.snackbar_save_search_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = R.color.snackbar_default_background
        )

        /**
         * Leaves message at its default and puts the visible text in annotatedText, bolding the
         * destination name. Colours stay at the defaults. The View action runs onClick, and image
         * may be null.
         */
        fun createAddedToSaved(image: String?, onClick: () -> Unit) = SearchSaveListingSnackbar(
            actionLabel = "View",
            annotatedText = buildAnnotatedString {
                // The non-breaking space keeps "to" on the same line as the bold "Saved homes"
                // when the text wraps.
                append("Added to\u00A0")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Saved homes")
                }
            },
            type = SearchSaveListingSnackbarType.SAVE_SUCCESS,
            onClick = onClick,
            image = image
        )

        /**
         * Has the same text and colours as createGenericError, but its type is UNSAVE_ERROR.
         */
        fun createUnsaveError() = SearchSaveListingSnackbar(
            message = "Sorry, something went wrong. Please try again later.",
            type = SearchSaveListingSnackbarType.UNSAVE_ERROR,
            background = R.color.snackbar_error_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = android.R.color.transparent
        )

        /**
         * Uses the same annotated pattern as createAddedToSaved, but on the error background with
         * an Undo action in its own label colour. The action runs onClick.
         */
        fun createRemovedFromSaved(onClick: () -> Unit) = SearchSaveListingSnackbar(
            actionLabel = "Undo",
            annotatedText = buildAnnotatedString {
                append("Removed from\u00A0")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Saved homes")
                }
            },
            type = SearchSaveListingSnackbarType.UNSAVE_SUCCESS,
            background = R.color.snackbar_error_background,
            textColor = R.color.snackbar_default_background,
            actionLabelColor = R.color.snackbar_undo_action_label,
            onClick = onClick
        )
    }
}
