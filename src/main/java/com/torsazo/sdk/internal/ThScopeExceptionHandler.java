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

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String message = exception.getMessage();
        // An exception with a null message is dropped without any log; otherwise only its message
        // is logged, without type or stack trace.
        if (message != null) {
            LogInstrumentation.e("ThScope", message);
        }
    }
}
