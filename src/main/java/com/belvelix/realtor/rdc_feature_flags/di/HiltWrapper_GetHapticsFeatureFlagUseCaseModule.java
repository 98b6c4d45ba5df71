package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty class declares no members; only its name carries meaning.
 */
public final class HiltWrapper_GetHapticsFeatureFlagUseCaseModule  {

}
