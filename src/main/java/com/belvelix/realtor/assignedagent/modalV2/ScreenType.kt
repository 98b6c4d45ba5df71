/*
 * Declares three screen-type constants with no data or behavior attached.
 */
package com.belvelix.realtor.assignedagent.modalV2

enum class ScreenType {
    PARTIAL,
    FULL,
    FULL_MENU
}
