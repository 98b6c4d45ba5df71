package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty final class has no fields or methods; only its type is usable.
 */
public final class HiltWrapper_ConnectionsFeatureFlagProvider  {

}
