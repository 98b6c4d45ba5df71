package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers;

/**
 * Empty class with no members; only its name and type matter.
 */
public final class HiltWrapper_GatedAvmExperimentUseCaseModule {
}
