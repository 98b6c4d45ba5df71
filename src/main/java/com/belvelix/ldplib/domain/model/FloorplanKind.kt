package com.belvelix.ldplib.domain.model

// Defines the different kinds of floorplans
enum class FloorplanKind {
    /**
     * Adding a constant here affects every exhaustive when over this enum.
     */
    INTERACTIVE, STATIC, UNKNOWN
}
