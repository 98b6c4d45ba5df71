/*
 * Declares an empty final class with no annotations or members.
 */
package com.belvelix.realtor.navigation.ldp;

public final class HiltWrapper_LdpNavigationModule {}
