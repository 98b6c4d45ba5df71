/*
 * Supplies the KSerializer for LayerConfig, which is the static ConfigLayerSerializer.INSTANCE,
 * returned on each call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LayerConfigSerializerHolder {
    @NotNull
    public final KSerializer<LayerConfig> serializer() {
        return ConfigLayerSerializer.INSTANCE;
    }
}
