package com.belvelix.realtor.search.di;

/**
 * Holder type with no members; nothing in it is referenced here.
 */
public final class HiltWrapper_SearchAlgoModule {
}
