/*
 * Dagger qualifier; BINARY retention keeps it in class files, hidden from runtime reflection.
 */
package com.obdato.home.data

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineIOScope
