package com.belvelix.realtor.account.loginsignup.signup;

/**
 * Declares no members, so the class carries no behavior of its own.
 */
public final class HiltWrapper_SignupListenerModule {
}
