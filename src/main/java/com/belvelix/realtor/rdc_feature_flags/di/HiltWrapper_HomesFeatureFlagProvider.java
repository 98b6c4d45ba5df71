package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty class declares no members, so it carries no state or behaviour.
 */
public final class HiltWrapper_HomesFeatureFlagProvider  {

}
