/*
 * Holds fixed string keys that name account screens and actions. The private constructor stops
 * anyone from creating an instance.
 */
package com.belvelix.realtor.account;

public class AccountConstants {

    private AccountConstants() {
    }

    public static final String LOGIN_ACTION_LOCATION = "registration_screen";
    public static final String SETTINGS_LOCATION = "settings";
    public static final String SIGN_OUT = "signOut";
    public static final String FORGOT_PASSWORD_CONTEXT = "password_context";
}
