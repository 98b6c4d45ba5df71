package com.belvelix.leadform.onetap.di;

/**
 * Empty holder class with no members or behavior of its own.
 */
public final class HiltWrapper_OneTapUseCaseModule {
}
