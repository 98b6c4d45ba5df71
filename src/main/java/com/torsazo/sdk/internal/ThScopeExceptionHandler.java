/*
 * Coroutine exception handler used by thScope that logs each uncaught exception under the tag
 * ThScope, passing both its message and the throwable.
 */
package com.torsazo.sdk.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

@Instrumented
public final class ThScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ThScopeExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    /**
     * A null message is logged as the text "null" through String.valueOf, so the log call never
     * receives null.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception is logged with its message, type and stack trace.
        LogInstrumentation.e("ThScope", String.valueOf(exception.getMessage()), exception);
    }
}
