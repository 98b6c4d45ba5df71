/*
 * Returns the owner's parsed normal-style background color, or null without one.
 */
package com.torsazo.sdk.internal

internal class ResolvedTextProvider(val owner: TileUiState): () -> Int? {
    override fun invoke(): Int? {
        return owner.normalStyle?.backgroundColor?.let { ColorParser.parseColor(it) }
    }

}
