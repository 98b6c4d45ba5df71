package com.belvelix.realtor.auth;

/**
 * Has no members; nothing in this class runs or holds state.
 */
public final class HiltWrapper_LoginAgainAuthListenerModule {
}
