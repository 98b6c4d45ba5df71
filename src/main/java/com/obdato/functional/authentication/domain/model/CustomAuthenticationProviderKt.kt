/*
 * Shared top-level provider values; JvmName sets the Java class name that exposes them as static
 * getters.
 */
@file:JvmName("CustomAuthenticationProviderKt")

package com.obdato.functional.authentication.domain.model

val googleProvider: CustomAuthenticationProvider = CustomAuthenticationProvider("Google")

val facebookProvider: CustomAuthenticationProvider = CustomAuthenticationProvider("Facebook")
