/*
 * Declares a Dagger qualifier, retained at runtime, that separates bindings sharing one type.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiredProperty
