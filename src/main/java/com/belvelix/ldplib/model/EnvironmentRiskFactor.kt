/*
 * Lists two environmental risk factors, flood and wildfire.
 */
package com.belvelix.ldplib.model

enum class EnvironmentRiskFactor {
    FLOOD_RISK_FACTOR, WILDFIRE_RISK_FACTOR
}
