package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * It has no members, so it holds no state and exposes no behaviour.
 */
public final class HiltWrapper_GetKillSwitchConfigUseCaseModule  {

}
