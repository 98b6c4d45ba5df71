/*
 * Maps each in-app notification setting to the lowercase string key held in its value.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums

enum class InAppNotificationSettings(val value: String) {
    NEW_LISTINGS("new_listings"),
    PRICE_CHANGES("price_changes"),
    OPEN_HOUSES("open_houses"),
    STATUS_CHANGES("status_changes")
}
