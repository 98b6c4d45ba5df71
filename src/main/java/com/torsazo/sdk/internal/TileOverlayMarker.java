/*
 * Has no members and exists only as a type tag.
 */
package com.torsazo.sdk.internal;

public interface TileOverlayMarker {}
