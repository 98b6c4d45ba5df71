package com.belvelix.realtor.account.data.internal.di;

/**
 * Declares no members and is never instantiated here; its name and package are all it carries.
 */
public final class HiltWrapper_ContactedListingsRepositoryModule {
}
