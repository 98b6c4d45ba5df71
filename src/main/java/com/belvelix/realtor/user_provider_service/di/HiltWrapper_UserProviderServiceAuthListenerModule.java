package com.belvelix.realtor.user_provider_service.di;

/**
 * Declares no fields or methods; only the type itself is available.
 */
public final class HiltWrapper_UserProviderServiceAuthListenerModule {
}
