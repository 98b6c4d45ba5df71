/*
 * Gives each caret direction the degrees Bubble rotates the up-pointing caret drawable.
 */
package com.belvelix.realtor.common.ui.components.tooltip

enum class ArrowDirection(val rotation: Float) {
    UP(0f),
    /**
     * A half turn flips the caret to point down.
     */
    DOWN(180f)
}
