package com.belvelix.realtor.di;

/**
 * Declares no members, so only the type itself is ever referenced, never its contents.
 */
public final class HiltWrapper_FTUEModule {
}
