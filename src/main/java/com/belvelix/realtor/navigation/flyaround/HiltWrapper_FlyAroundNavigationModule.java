package com.belvelix.realtor.navigation.flyaround;

/**
 * Has no fields or methods, and no class can extend it.
 */
public final class HiltWrapper_FlyAroundNavigationModule {}
