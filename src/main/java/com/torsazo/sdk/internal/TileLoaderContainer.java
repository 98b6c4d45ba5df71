/*
 * Owns one TileLoaderOwner, created with the container and never replaced.
 */
package com.torsazo.sdk.internal;

public final class TileLoaderContainer {
    public final TileLoaderOwner cache = new TileLoaderOwner();
}
