/*
 * A Dagger qualifier, kept in class files but not visible to reflection.
 */
package com.belvelix.di.dispatcherannotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DirectSendGson
