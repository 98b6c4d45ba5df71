/*
 * Holds one map feature together with its polylines, typed only as List<*>.
 */
package com.torsazo.sdk.internal

class TilePolylines(val tileEntity: MapFeature, val polylines: List<*>)
