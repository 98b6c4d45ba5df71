/*
 * Supplies the KSerializer for Config by returning the static ConfigSerializer.INSTANCE on every
 * call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerHolder {
    @NotNull
    public final KSerializer<Config> serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
