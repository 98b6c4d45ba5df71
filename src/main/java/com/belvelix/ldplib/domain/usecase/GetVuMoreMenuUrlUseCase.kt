package com.belvelix.ldplib.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * UseCase for fetching VuMoreMenu webview url
 */
interface GetVuMoreMenuUrlUseCase {
    /**
     * Menu entries arrive as a Flow of model lists, not as a single URL.
     */
    operator fun invoke(): Flow<List<VuMoreMenuModel>>
}
