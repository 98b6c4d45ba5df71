/*
 * Empty Hilt module that installs LeadFormValidatorModule's bindings into the singleton component
 * by including it.
 */
package com.belvelix.leadform.unified.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = LeadFormValidatorModule.class)
public final class HiltWrapper_LeadFormValidatorModule {
}
