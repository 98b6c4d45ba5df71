package com.torsazo.sdk.internal

/** The tile address type is ShapeKey (its toString names it TileZXY); callers use this name. */
typealias TileZXY = ShapeKey
