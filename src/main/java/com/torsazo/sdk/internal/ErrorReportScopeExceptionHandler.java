/*
 * Coroutine exception handler that logs each uncaught exception under the tag ErrorReportScope,
 * passing both its message and the throwable.
 */
package com.torsazo.sdk.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

@Instrumented
public final class ErrorReportScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ErrorReportScopeExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    /**
     * String.valueOf turns a null message into the text "null", so the log call always gets a
     * non-null message.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // The exception is logged with its message, type and stack trace.
        LogInstrumentation.e("ErrorReportScope", String.valueOf(exception.getMessage()), exception);
    }
}
