package com.torsazo.sdk

/**
 * NUMBER is the only value, and TorsaZoConfig defaults to it.
 */
enum class ValueType {
    NUMBER
}
