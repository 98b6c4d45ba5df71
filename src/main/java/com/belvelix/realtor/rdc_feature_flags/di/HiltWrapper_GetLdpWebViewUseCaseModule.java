package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty final class declares nothing; it serves only as a type.
 */
public final class HiltWrapper_GetLdpWebViewUseCaseModule  {

}
