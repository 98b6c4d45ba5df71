package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty final class has no fields or methods, only a name.
 */
public final class HiltWrapper_MapConfigFeatureFlagProvider  {

}
