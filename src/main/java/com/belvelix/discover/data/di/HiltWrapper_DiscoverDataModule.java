package com.belvelix.discover.data.di;

/**
 * Has no members; Hilt uses only this class's name for DiscoverDataModule.
 */
public final class HiltWrapper_DiscoverDataModule {

}
