package com.belvelix.discover.domain.di;

/**
 * Has no members; Hilt uses only this class's name for DiscoverDomainModule.
 */
public final class HiltWrapper_DiscoverDomainModule {

}
