package com.obdato.feature.search.domain.usecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Opens the system details screen of this app, where the user can grant the location permission.
 * It starts from the application context, so the screen opens in a new task.
 */
class OpenAppSettingsUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : OpenAppSettingsUseCase {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
