/*
 * Lists the analytics backends a dispatcher can report itself as.
 */
package com.belvelix.analytics.model

enum class DispatcherType {
    SEGMENT,
    DIRECT_SEND,
    APPSFLYER,
    FIREBASE;

    companion object {
        @JvmStatic
        fun getAllTypes(): Set<DispatcherType> = entries.toSet()
    }
}
