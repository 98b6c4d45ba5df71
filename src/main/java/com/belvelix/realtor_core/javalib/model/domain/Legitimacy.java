package com.belvelix.realtor_core.javalib.model.domain;

/**
 * Whether a photo is a real one of the listing, or a stand-in shown in place of one (FAKE).
 */
public enum Legitimacy {
    REAL,
    FAKE
}
