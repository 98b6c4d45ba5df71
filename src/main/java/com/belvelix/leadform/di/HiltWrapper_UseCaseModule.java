/*
 * Installs UseCaseModule's bindings into the ViewModel component by including it here.
 */
package com.belvelix.leadform.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn(ViewModelComponent.class)
@Module(includes = UseCaseModule.class)
public final class HiltWrapper_UseCaseModule {
}
