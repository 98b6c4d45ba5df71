package com.belvelix.realtor.rdc_feature_flags.di.meridian;

/**
 * Empty class with no members; only its name and type matter.
 */
public final class HiltWrapper_KasadaPreauthUseCaseModule {
}
