package com.belvelix.ldplib.mapper

fun isSuppressFlyAround(suppressionFlags: Any?): Boolean = readSuppressFlyAround(suppressionFlags)

// Reads the "has_suppress_fly_around" flag from a suppression flags map; false when absent or not a Boolean
private fun readSuppressFlyAround(suppressionFlags: Any?): Boolean {

    if (suppressionFlags == null) return false

    // Input that is not a Map always yields false.
    if (suppressionFlags is Map<*, *>) {
        val suppressToAppFlag =
            (suppressionFlags)["has_suppress_fly_around"] as? Boolean
        // A value stored under the key that is not a Boolean, such as the string "true", falls
        // through to false.
        if (suppressToAppFlag != null) return suppressToAppFlag
    }

    return false
}
