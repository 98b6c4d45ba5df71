/*
 * Kinds of app start, chosen by comparing stored and installed version codes.
 */
package com.obdato.rdc_core.appVersion.data.model

enum class LaunchState {
    FRESH, UPGRADE, RELAUNCH
}
