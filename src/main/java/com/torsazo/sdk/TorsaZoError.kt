/*
 * A sealed set of SDK errors, each carrying a message. The three tile errors build theirs from the
 * url on every read, while InvalidConfig and ServerError take theirs as given.
 */
package com.torsazo.sdk

/**
 * Errors reported by the SDK through TorsaZoCallback.onError
 */
sealed class TorsaZoError {
    abstract val message: String

    data class InvalidConfig(override val message: String) : TorsaZoError()
    data class InvalidTileURL(val url: String) : TorsaZoError() {
        /**
         * Computed on every read, not stored, so equality compares only the url.
         */
        override val message: String get() = "Invalid tile URL: $url"
    }
    data class EmptyTileResponse(val url: String) : TorsaZoError() {
        override val message: String get() = "Empty tile response: $url"
    }
    data class MalformedTileData(val url: String) : TorsaZoError() {
        override val message: String get() = "Malformed tile data: $url"
    }
    /**
     * Keeps both the url and the server's message, and both take part in equals.
     */
    data class ServerError(val url: String, override val message: String) : TorsaZoError()
}
