package com.belvelix.realtor.kasada.internal;

/**
 * An empty class with no members; only its name is used.
 */
public final class HiltWrapper_KasadaPreloadModule {
}
