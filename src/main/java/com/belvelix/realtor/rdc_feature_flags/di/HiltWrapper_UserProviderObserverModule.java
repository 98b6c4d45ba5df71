package com.belvelix.realtor.rdc_feature_flags.di;

/**
 * This empty class has no members and carries no state or behaviour.
 */
public final class HiltWrapper_UserProviderObserverModule  {

}
