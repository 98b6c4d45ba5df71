package testsupport

import java.lang.reflect.Proxy

/** An object of interface T whose methods return the answer named after them, or null. */
inline fun <reified T> unused(answers: Map<String, Any?> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answers[method.name]
    } as T
