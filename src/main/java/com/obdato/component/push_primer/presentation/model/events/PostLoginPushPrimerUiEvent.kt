package com.obdato.component.push_primer.presentation.model.events

internal sealed class PostLoginPushPrimerUiEvent {

    /**
     * Each no-data event is a single object.
     * Equality is by type alone, so any two instances match, and hashCode returns a fixed constant
     * to stay consistent with equals.
     */
    object OnShown : PostLoginPushPrimerUiEvent() {
        override fun equals(other: Any?) = other is OnShown
        override fun hashCode() = -56525415
        override fun toString() = "OnShown"
    }

    object OnAllow : PostLoginPushPrimerUiEvent() {
        override fun equals(other: Any?) = other is OnAllow
        override fun hashCode() = -73032751
        override fun toString() = "OnAllow"
    }

    object OnClose : PostLoginPushPrimerUiEvent() {
        override fun equals(other: Any?) = other is OnClose
        override fun hashCode() = -71182720
        override fun toString() = "OnClose"
    }

    object OnDismiss : PostLoginPushPrimerUiEvent() {
        override fun equals(other: Any?) = other is OnDismiss
        override fun hashCode() = 1118021906
        override fun toString() = "OnDismiss"
    }

    object OnPermissionPromptDisplayed : PostLoginPushPrimerUiEvent() {
        override fun equals(other: Any?) = other is OnPermissionPromptDisplayed
        override fun hashCode() = 619590294
        override fun toString() = "OnPermissionPromptDisplayed"
    }

    /**
     * Carries whether the notification permission was granted.
     */
    class OnPermissionResult(val granted: Boolean) : PostLoginPushPrimerUiEvent() {
        /**
         * Equality and hash depend only on granted, so two results with the same flag are
         * interchangeable.
         */
        override fun equals(other: Any?) = other is OnPermissionResult && granted == other.granted
        override fun hashCode() = granted.hashCode()
        override fun toString() = "OnPermissionResult(granted=$granted)"
    }
}
