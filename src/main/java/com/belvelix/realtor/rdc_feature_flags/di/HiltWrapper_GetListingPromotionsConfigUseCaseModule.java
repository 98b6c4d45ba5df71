package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It has no fields or methods; only the type name is usable.
 */
public final class HiltWrapper_GetListingPromotionsConfigUseCaseModule  {

}
