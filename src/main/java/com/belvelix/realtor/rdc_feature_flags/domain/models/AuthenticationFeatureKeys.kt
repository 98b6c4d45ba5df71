package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Object names need not match their keys: AUTH0_TOKEN_STORAGE uses enable_auth0_token_storage.
 */
sealed class AuthenticationFeatureKeys(override val key: String) : FeatureKey(key) {

    /**
     * Feature Flag for GAA-2605 AUTH-REWRITE
     */
    data object GAA2605_AUTH_REWRITE : AuthenticationFeatureKeys("gaa2605_auth_rewrite")

    /**
     * Feature Flag for AUTH0-TOKEN-STORAGE
     */
    data object AUTH0_TOKEN_STORAGE : AuthenticationFeatureKeys("enable_auth0_token_storage")
}
