/*
 * Extension functions that convert auth domain values into other forms: credentials into an
 * AuthenticationMethod, social providers into CustomAuthenticationProvider values, and credentials
 * or email/password results into fixed strings for tags, type labels and descriptions.
 */
package com.obdato.functional.authentication.domain.model

// --- AuthCredentials utilities ---

fun AuthCredentials.toAuthenticationMethod(): AuthenticationMethod = when (this) {
    is AuthCredentials.Email -> AuthenticationMethod.EmailAddress
    is AuthCredentials.Social -> AuthenticationMethod.CustomProvider(provider.toCustomProvider())
    is AuthCredentials.Device -> AuthenticationMethod.DeviceIdentifier
}

fun AuthCredentials.getTag(): String = when (this) {
    is AuthCredentials.Email -> "RDC_AUTH"
    is AuthCredentials.Social -> "RDC_AUTH"
    is AuthCredentials.Device -> "RDC_AUTH"
}

/**
 * The when has no else branch, so the compiler requires every AuthCredentials subtype to be
 * covered, and a new subtype breaks compilation until it gets a label here.
 */
fun AuthCredentials.getCredentialsTypeName(): String = when (this) {
    is AuthCredentials.Email -> "Email"
    is AuthCredentials.Device -> "Device"
    is AuthCredentials.Social -> "Social"
}

// --- SocialProvider utilities ---

fun SocialProvider.toCustomProvider(): CustomAuthenticationProvider = when (this) {
    // Returns top-level provider values declared in this package, referenced by their fully
    // qualified names.
    SocialProvider.GOOGLE -> com.obdato.functional.authentication.domain.model.googleProvider
    SocialProvider.FACEBOOK -> com.obdato.functional.authentication.domain.model.facebookProvider
}

// --- EmailAndPasswordResult utilities ---

fun EmailAndPasswordResult.toDescription(): String = when (this) {
    is EmailAndPasswordResult.InvalidEmail -> "Invalid email"
    is EmailAndPasswordResult.InvalidPassword -> "Invalid password"
    is EmailAndPasswordResult.Valid -> "Valid"
}
