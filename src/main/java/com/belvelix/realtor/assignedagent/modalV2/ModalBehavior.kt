/*
 * Maps bottom-sheet states onto three sheet modes, each carrying a string name.
 */
package com.belvelix.realtor.assignedagent.modalV2

import com.google.android.material.bottomsheet.BottomSheetBehavior

enum class ModalBehavior(val nameString: String) {
    PERSISTENT("persistent"),
    HALF("connect_agent_half_profile"),
    FULL("connect_agent_full_profile");

    companion object {

        @JvmStatic
        fun from(state: Int): ModalBehavior {
            return when (state) {
                BottomSheetBehavior.STATE_EXPANDED -> FULL
                BottomSheetBehavior.STATE_HALF_EXPANDED -> HALF
                else -> PERSISTENT
            }
        }
    }
}
