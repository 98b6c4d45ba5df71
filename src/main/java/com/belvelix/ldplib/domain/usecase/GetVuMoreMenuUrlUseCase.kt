package com.belvelix.ldplib.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * UseCase for fetching VuMoreMenu webview url
 */
interface GetVuMoreMenuUrlUseCase {
    /**
     * The stored URL, as a Flow that emits again when the stored value changes.
     */
    operator fun invoke(): Flow<String>
}
