package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It has no members, so it carries no state or behaviour beyond its name.
 */
public final class HiltWrapper_ExperimentationProviderModule  {

}
