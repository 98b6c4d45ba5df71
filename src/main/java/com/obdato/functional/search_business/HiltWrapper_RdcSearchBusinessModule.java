package com.obdato.functional.search_business;

/**
 * Intentionally empty: this type carries no state or behaviour of its own.
 */
public final class HiltWrapper_RdcSearchBusinessModule {
}
