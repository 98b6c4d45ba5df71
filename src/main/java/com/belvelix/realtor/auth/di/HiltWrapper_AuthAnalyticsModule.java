package com.belvelix.realtor.auth.di;

/**
 * Has no members; nothing in this class runs or holds state.
 */
public final class HiltWrapper_AuthAnalyticsModule {
}
