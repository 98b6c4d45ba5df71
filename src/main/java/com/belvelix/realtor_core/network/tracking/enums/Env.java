/*
 * Environments with no custom label, so toString returns the constant name, such as PROD.
 */
package com.belvelix.realtor_core.network.tracking.enums;

public enum Env implements TrackingEnum {

    DEV,
    QA,
    PROD,
    Env
}
