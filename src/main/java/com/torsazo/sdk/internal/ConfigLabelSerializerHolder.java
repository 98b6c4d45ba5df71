/*
 * Supplies the KSerializer for ConfigLabel by returning the static ConfigLabelSerializer.INSTANCE
 * on every call.
 */
package com.torsazo.sdk.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigLabelSerializerHolder {
    @NotNull
    public final KSerializer<ConfigLabel> serializer() {
        return ConfigLabelSerializer.INSTANCE;
    }
}
