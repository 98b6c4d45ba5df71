package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Builds the JavaScript used to inject authentication tokens into the WebView
 * and returns a single string representing the JS to execute.
 */
interface GetWebViewAuthTokenJs {
    /**
     * It emits String?, so collectors must handle a null emission before running any script.
     */
    operator fun invoke(): Flow<String?>
}
