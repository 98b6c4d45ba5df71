/*
 * Contract for an action that opens the app's settings.
 */
package com.obdato.feature.search.domain.usecase

interface OpenAppSettingsUseCase {
    operator fun invoke()
}
