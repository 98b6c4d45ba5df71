/*
 * Reports whether the app holds location access, which requires both the fine and the coarse
 * permission to be granted; if either check returns anything but PERMISSION_GRANTED the result is
 * false.
 */
package com.obdato.functional.search_business.domain.internal.geolocation

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.obdato.functional.search_business.domain.usecase.geolocation.GetMyCurrentLocationPermissionUseCase

internal class GetMyCurrentLocationPermissionUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : GetMyCurrentLocationPermissionUseCase {
    override operator fun invoke(): Boolean {
        // && short-circuits, so the coarse check runs only when fine access is granted.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
