package com.belvelix.realtor_core.domain.usecase

import com.belvelix.realtor_core.config.AppConfig
import javax.inject.Inject

/**
 * Reads the version name from the installed package.
 */
class GetAppVersionUseCaseImpl @Inject constructor(
    private val appConfig: AppConfig,
) : GetAppVersionUseCase {
    override fun invoke(): String = appConfig.getVersionNameFromPackage()
}
