package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * Has no fields or methods; it carries only its type name.
 */
public final class HiltWrapper_GetRMNFlagUseCaseModule {
}
