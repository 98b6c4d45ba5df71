package com.belvelix.legacyAnalytics.di;

/**
 * Empty class with no members; it holds no state or behaviour.
 */
public final class HiltWrapper_AnalyticsBindingModule {
}
