package com.belvelix.realtor.functional.navigation;

/**
 * Declares no members, so nothing here runs or holds state.
 */
public final class HiltWrapper_RdcNavigationModule {

}
