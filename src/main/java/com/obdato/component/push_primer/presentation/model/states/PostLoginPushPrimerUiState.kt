package com.obdato.component.push_primer.presentation.model.states

/**
 * UI state for the post-login push primer.
 */
sealed class PostLoginPushPrimerUiState {

    /**
     * Each state is a single object. Equals checks only the
     * type and hashCode is a constant, so comparisons never depend on identity. Because the parent
     * is sealed, a when over these four states can be exhaustive without an else branch.
     */
    object Active : PostLoginPushPrimerUiState() {
        override fun equals(other: Any?) = other is Active
        override fun hashCode() = 1346840529
        override fun toString() = "Active"
    }

    object Dismissed : PostLoginPushPrimerUiState() {
        override fun equals(other: Any?) = other is Dismissed
        override fun hashCode() = 96789502
        override fun toString() = "Dismissed"
    }

    object PermissionDialogShown : PostLoginPushPrimerUiState() {
        override fun equals(other: Any?) = other is PermissionDialogShown
        override fun hashCode() = -116037841
        override fun toString() = "PermissionDialogShown"
    }

    object RequestPermission : PostLoginPushPrimerUiState() {
        override fun equals(other: Any?) = other is RequestPermission
        override fun hashCode() = -244488173
        override fun toString() = "RequestPermission"
    }

}
