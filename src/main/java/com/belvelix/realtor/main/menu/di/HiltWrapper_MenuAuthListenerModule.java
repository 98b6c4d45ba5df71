package com.belvelix.realtor.main.menu.di;

/**
 * This class declares no members.
 */
public final class HiltWrapper_MenuAuthListenerModule {
}
