package com.belvelix.realtor.myhome.di;

/**
 * Empty holder class: it declares no members and supplies no bindings.
 */
public final class HiltWrapper_UseCasesModule {
}
