/*
 * Builds, on each invoke, a log message naming the Long class as unsupported for map
 * deserialization.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class h implements Function0 {

    public static final h a = new h();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.b(Long.class).E();
    }
}
