package com.belvelix.realtor.main.di;

/**
 * Declares no fields or methods, so it adds no bindings of its own.
 */
public final class HiltWrapper_AppAuthListenerModule {
}
