package com.obdato.component.realanswers.presentation.ui.realanswers

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt EntryPoint that exposes the RealAnswersWebViewHost to callers
 * outside the Hilt component graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RealAnswersEntryPoint {
    /**
     * Installed in SingletonComponent, so every lookup through this entry point returns the
     * binding from the application-wide graph.
     */
    fun webViewHost(): RealAnswersWebViewHost
}
