package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It has no members; only its type is meaningful to other code.
 */
public final class HiltWrapper_IsLdpWebViewV1UseCaseModule  {

}
