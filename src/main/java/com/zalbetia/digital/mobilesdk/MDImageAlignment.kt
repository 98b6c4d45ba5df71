package com.zalbetia.digital.mobilesdk

/**
 * Provides the image alignment and positioning of your image.
 */
enum class MDImageAlignment {
    /**
     * Centre of your image. 
     */
    CENTER,

    /**
     * Left of your image.
     */
    LEFT,
    /**
     * Right of your image.
     */
    RIGHT,

    /**
     * Unrecognized alignment value.
     */
    UNKNOWN;

    internal companion object {
        internal fun fromValue(value: String): MDImageAlignment {
            // The match is exact and case-sensitive, so "Center" or " left" give UNKNOWN. No input
            // throws, so callers must handle UNKNOWN.
            return when (value) {
                "center" -> CENTER
                "left" -> LEFT
                "right" -> RIGHT
                else -> UNKNOWN
            }
        }
    }
}
