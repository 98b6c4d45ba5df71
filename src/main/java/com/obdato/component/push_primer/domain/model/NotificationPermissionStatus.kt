package com.obdato.component.push_primer.domain.model

/**
 * Represents the status of notification permission.
 */
enum class NotificationPermissionStatus {
    /**
     * Permission has been granted
     */
    GRANTED,

    /**
     * Permission has been denied
     */
    DENIED,

    /**
     * Permission has not been asked yet
     */
    NOT_ASKED
}
