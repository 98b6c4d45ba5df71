package com.belvelix.realtor_core.javalib.model.domain.enums

/**
 * The internet listing service a listing's source id names. No code names a service of its own, so
 * every source id reads as UNKNOWN until one is listed here.
 */
enum class InternetListingServiceType {
    UNKNOWN;

    companion object {
        /** The service whose name is the source id (any case), else UNKNOWN. */
        @JvmStatic
        fun toILSType(sourceId: String): InternetListingServiceType =
            values().firstOrNull { it.name.equals(sourceId, ignoreCase = true) } ?: UNKNOWN

        /** A listing of a known service is shown with that service's attribution. */
        @JvmStatic
        fun xIsIlsFeatured(type: InternetListingServiceType): Boolean = type != UNKNOWN
    }
}
