package com.belvelix.realtor.rdc_marketing.di;

/**
 * Holds no fields or methods, so nothing in it runs at injection time.
 */
public final class HiltWrapper_AnalyticsModule {}
