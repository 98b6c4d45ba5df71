package com.belvelix.realtor_core.javalib.messages

/**
 * Marker type with no members; implementers are recognised by type alone.
 */
interface OpenNotificationSettingsMessage
