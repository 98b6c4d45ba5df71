/*
 * Dagger qualifier marking the legacy registration-gate use case bindings, kept at runtime.
 */
package com.belvelix.realtor.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class LegacyRegistrationGate
