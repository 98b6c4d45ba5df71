package com.belvelix.realtor.bottombarnavigation.domain.usecase.internal.di;

public final class HiltWrapper_CheckNetworkConnectivityModule {
}
