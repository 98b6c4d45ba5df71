package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It declares nothing, so it serves only as a type reference.
 */
public final class HiltWrapper_UaFeatureFlagProvider  {

}
