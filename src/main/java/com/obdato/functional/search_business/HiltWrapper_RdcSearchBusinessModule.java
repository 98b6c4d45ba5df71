/*
 * Installs the bindings of RdcSearchBusinessModule into Hilt's application-wide singleton
 * component by including it in an empty wrapper module.
 */
package com.obdato.functional.search_business;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = RdcSearchBusinessModule.class)
public final class HiltWrapper_RdcSearchBusinessModule {
}
