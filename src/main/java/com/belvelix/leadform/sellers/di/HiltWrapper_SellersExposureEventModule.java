package com.belvelix.leadform.sellers.di;

/**
 * Empty holder class with no members, so there is nothing to construct or configure.
 */
public final class HiltWrapper_SellersExposureEventModule {
}
