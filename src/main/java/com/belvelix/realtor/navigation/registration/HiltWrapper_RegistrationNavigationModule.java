package com.belvelix.realtor.navigation.registration;

/**
 * Has no fields or methods, and no class can extend it.
 */
public final class HiltWrapper_RegistrationNavigationModule {}
