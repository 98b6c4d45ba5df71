/*
 * Supplies the KSerializer for ConfigDataMap by returning the static
 * ConfigDataMapSerializer.INSTANCE on every call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigDataMapSerializerHolder {
    @NotNull
    public final KSerializer<ConfigDataMap> serializer() {
        return ConfigDataMapSerializer.INSTANCE;
    }
}
