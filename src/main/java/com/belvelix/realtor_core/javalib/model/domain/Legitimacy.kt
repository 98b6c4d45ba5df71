package com.belvelix.realtor_core.javalib.model.domain

/** Whether a gallery photo is the listing's own (REAL) or a placeholder put in its place (FAKE). */
enum class Legitimacy {
    REAL,
    FAKE
}
