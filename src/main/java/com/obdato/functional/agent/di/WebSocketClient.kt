/*
 * Qualifier that tells apart bindings of one type that are marked as the web socket client.
 */
package com.obdato.functional.agent.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class WebSocketClient
