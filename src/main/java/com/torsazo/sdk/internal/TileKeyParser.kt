package com.torsazo.sdk.internal

/**
 * Parses tile keys made of four `/`-separated parts whose last three parts are integers.
 */
internal object TileKeyParser {

    /**
     * Parses [input] into a [TileZXY] object.
     *
     * @param input Tile key of four `/`-separated parts; the first part is ignored.
     * @return Parsed [TileZXY], or `null` if [input] does not have exactly four parts
     * or one of the last three is not an integer.
     */
    fun parseTileKey(input: String): TileZXY? = runCatching {
        val parts = input.split('/')
        if (parts.size != 4) return@runCatching null
        // The first part is dropped; any non-integer part makes the whole parse null. Example:
        // "t/3/5/2" gives z=3, x=5, y=2.
        val (z, x, y) = parts.drop(1).map { it.toIntOrNull() ?: return@runCatching null }
        TileZXY(z, x, y)
    }.getOrNull()
}
