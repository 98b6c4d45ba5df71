/*
 * A qualifier, kept in class files but not visible to runtime reflection.
 */
package com.belvelix.realtor_core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultPrefs
