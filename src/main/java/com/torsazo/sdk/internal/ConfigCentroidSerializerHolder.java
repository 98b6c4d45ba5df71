/*
 * Supplies the KSerializer for ConfigCentroid by returning the static
 * ConfigCentroidSerializer.INSTANCE on every call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigCentroidSerializerHolder {
    @NotNull
    public final KSerializer<ConfigCentroid> serializer() {
        return ConfigCentroidSerializer.INSTANCE;
    }
}
