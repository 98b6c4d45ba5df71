package com.belvelix.androidtest

/**
 * True when the code runs under a JUnit runner (unit or instrumented tests), whose classes only a
 * test classpath holds.
 */
val UNDER_TEST: Boolean by lazy {
    try {
        Class.forName("org.junit.runner.Runner")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
