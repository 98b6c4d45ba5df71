/*
 * Closed set of two variants; each constant is a singleton compared by identity.
 */
package com.belvelix.myhome

enum class MyHomeVariant {
    VARIANT_1,
    VARIANT_2
}
