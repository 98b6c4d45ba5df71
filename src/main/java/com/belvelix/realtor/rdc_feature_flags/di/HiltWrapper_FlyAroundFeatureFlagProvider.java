package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty final class declares nothing; only the type itself is meaningful.
 */
public final class HiltWrapper_FlyAroundFeatureFlagProvider  {

}
