/*
 * Dagger qualifier marking the FOTC variant of the registration-gate use case bindings.
 */
package com.belvelix.realtor.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class FOTCRegistrationGate
