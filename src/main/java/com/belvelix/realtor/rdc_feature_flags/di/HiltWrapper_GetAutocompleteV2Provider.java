package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It has no fields or methods, so its only use is as a type reference.
 */
public final class HiltWrapper_GetAutocompleteV2Provider  {

}
