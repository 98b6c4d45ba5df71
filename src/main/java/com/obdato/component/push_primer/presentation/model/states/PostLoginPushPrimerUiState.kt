package com.obdato.component.push_primer.presentation.model.states

/**
 * UI state for the post-login push primer.
 */
sealed class PostLoginPushPrimerUiState {

    /**
     * Each state is a single shared instance behind a private constructor. Equals checks only the
     * type and hashCode is a constant, so comparisons never depend on identity. Because the parent
     * is sealed, a when over these four states can be exhaustive without an else branch.
     */
    class Active private constructor() : PostLoginPushPrimerUiState() {
        companion object {
            val activeState = Active()
        }

        override fun equals(other: Any?) = other is Active
        override fun hashCode() = 1346840529
        override fun toString() = "Active"
    }

    class Dismissed private constructor() : PostLoginPushPrimerUiState() {
        companion object {
            val dismissedState = Dismissed()
        }

        override fun equals(other: Any?) = other is Dismissed
        override fun hashCode() = 96789502
        override fun toString() = "Dismissed"
    }

    class PermissionDialogShown private constructor() : PostLoginPushPrimerUiState() {
        companion object {
            val permissionDialogShownState = PermissionDialogShown()
        }

        override fun equals(other: Any?) = other is PermissionDialogShown
        override fun hashCode() = -116037841
        override fun toString() = "PermissionDialogShown"
    }

    class RequestPermission private constructor() : PostLoginPushPrimerUiState() {
        companion object {
            val requestPermissionState = RequestPermission()
        }

        override fun equals(other: Any?) = other is RequestPermission
        override fun hashCode() = -244488173
        override fun toString() = "RequestPermission"
    }

}
