package com.belvelix.realtor.account.loginsignup.login;

/**
 * Empty marker class that holds no members and does nothing at runtime.
 */
public final class HiltWrapper_LoginAuthListenerModule {
}
