package com.belvelix.realtor.di;

/**
 * Empty holder class. It declares no members and cannot be subclassed.
 */
public final class HiltWrapper_ManagerModule {
}
