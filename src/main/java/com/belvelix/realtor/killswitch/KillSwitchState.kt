/*
 * Three states; declaration order fixes each constant's ordinal and compareTo result.
 */
package com.belvelix.realtor.killswitch

enum class KillSwitchState {
    FORCE_UPDATE,
    SOFT_UPDATE,
    NO_UPDATE
}
