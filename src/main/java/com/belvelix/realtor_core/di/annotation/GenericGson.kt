/*
 * A qualifier: injections marked with it get only the binding marked likewise.
 */
package com.belvelix.realtor_core.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GenericGson
