package com.belvelix.realtor_core.di

import javax.inject.Qualifier

/** Marks the Boolean that tells whether this is a debug build (see BuildInfoModule). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DebugBuildIndicator
