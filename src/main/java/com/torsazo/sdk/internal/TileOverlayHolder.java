/*
 * Mutable holder for a single TileOverlay reference, which stays null until it is assigned.
 */
package com.torsazo.sdk.internal;

import com.google.android.gms.maps.model.TileOverlay;

public final class TileOverlayHolder {
    public TileOverlay tileOverlay;
}
