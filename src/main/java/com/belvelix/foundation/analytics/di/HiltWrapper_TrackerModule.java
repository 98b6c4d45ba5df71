package com.belvelix.foundation.analytics.di;

/**
 * Has no members; Hilt uses only this class's name for TrackerModule.
 */
public final class HiltWrapper_TrackerModule {

}
