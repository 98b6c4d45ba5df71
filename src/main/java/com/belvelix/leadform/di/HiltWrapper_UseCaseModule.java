package com.belvelix.leadform.di;

/**
 * Declares no members, so it has nothing to call or configure.
 */
public final class HiltWrapper_UseCaseModule {
}
