package com.belvelix.realtor.bottombarnavigation;

/**
 * Declares no fields or methods and carries no behavior of its own.
 */
public final class HiltWrapper_AccountListenerModule {
}
