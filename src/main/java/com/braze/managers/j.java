/*
 * Returns, when invoked, a message reporting Long as an unsupported type for map deserialization.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class j implements Function0 {

    public static final j a = new j();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.b(Long.class).E();
    }
}
