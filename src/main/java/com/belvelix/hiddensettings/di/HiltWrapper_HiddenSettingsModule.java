package com.belvelix.hiddensettings.di;

/**
 * Empty holder type: it declares no members and has no behavior.
 */
public final class HiltWrapper_HiddenSettingsModule {
}
