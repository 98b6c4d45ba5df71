/*
 * Supplies the KSerializer for ConfigLabelStyle by returning the static field
 * ConfigLabelStyleSerializer.instance on every call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigLabelStyleSerializerHolder {
    @NotNull
    public final KSerializer<ConfigLabelStyle> serializer() {
        return ConfigLabelStyleSerializer.instance;
    }
}
