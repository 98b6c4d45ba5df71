/*
 * Stand-in for the experiment SDK's variant (the SDK is not served by any registry).
 */
package com.amplitude.experiment

class Variant(
    @JvmField val value: String? = null,
    @JvmField val payload: Any? = null,
    @JvmField val expKey: String? = null,
    @JvmField val key: String? = null,
)
