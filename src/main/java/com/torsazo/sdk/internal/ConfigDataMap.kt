/*
 * Serializable key/value string pair, stored under a fixed serial name instead of its class name.
 */
package com.torsazo.sdk.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torsazo.sdk.internal.config2.ConfigDataMap")
internal data class ConfigDataMap(
    val key: String,
    val value: String
)
