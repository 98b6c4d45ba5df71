/*
 * Classifies a user as either active or guest.
 */
package com.obdato.functional.authentication.domain.model

enum class UserType {
    ACTIVE_USER,
    GUEST_USER,
}
