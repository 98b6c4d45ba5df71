/*
 * Implements the connectivity check by reading xIsNetworkConnected on the application context each
 * time it is invoked; nothing is cached.
 */
package com.belvelix.realtor.bottombarnavigation.domain.usecase.internal

import android.content.Context
import com.belvelix.realtor.bottombarnavigation.domain.usecase.CheckNetworkConnectivityUseCase
import com.belvelix.searchresults.extensions.xIsNetworkConnected
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context is injected rather than an activity's, so holding it keeps no screen
 * alive.
 */
internal class CheckNetworkConnectivityUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : CheckNetworkConnectivityUseCase {

    override fun invoke(): Boolean = context.xIsNetworkConnected
}
