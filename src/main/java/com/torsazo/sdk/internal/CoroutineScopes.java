/*
 * Builds static coroutine scopes once, when the class loads. Each scope combines a CoroutineName,
 * Dispatchers.a(), the result of SupervisorKt.b and its own exception handler, and that handler
 * logs failures under the scope's name.
 */
package com.torsazo.sdk.internal;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineScopes {
    public static final CoroutineScope thScope;
    public static final CoroutineScope errorReportScope;

    static {
        // Context elements are joined with plus. The handler is registered under
        // CoroutineExceptionHandler.Key, so uncaught failures of coroutines in thScope go to
        // ThScopeExceptionHandler.
        CoroutineContext context = new CoroutineName("ThScope").plus(Dispatchers.a())
                .plus(SupervisorKt.b(null, 1, null));
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        thScope = CoroutineScopeKt.CoroutineScope(context.plus(new ThScopeExceptionHandler(key)));
        // The loading scope is built but not kept.
        CoroutineScopeKt.CoroutineScope(new CoroutineName("LoadingScope").plus(Dispatchers.a())
                .plus(SupervisorKt.b(null, 1, null)).plus(new LoadingScopeExceptionHandler(key)));
        // errorReportScope is built the same way but uses ErrorReportScopeExceptionHandler, so its
        // failures are logged under their own tag.
        errorReportScope = CoroutineScopeKt.CoroutineScope(new CoroutineName("ErrorReportScope").plus(Dispatchers.a())
                .plus(SupervisorKt.b(null, 1, null)).plus(new ErrorReportScopeExceptionHandler(key)));
    }
}
