package com.belvelix.foundation.analytics

/**
 * How bad a handled exception is; sent with it as the "severity" attribute.
 */
enum class SeverityLevel {
    MAJOR,
    MINOR,
}
