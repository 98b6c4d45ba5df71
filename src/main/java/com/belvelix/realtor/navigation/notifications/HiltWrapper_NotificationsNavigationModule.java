package com.belvelix.realtor.navigation.notifications;

/**
 * Has no fields or methods, and no class can extend it.
 */
public final class HiltWrapper_NotificationsNavigationModule {}
