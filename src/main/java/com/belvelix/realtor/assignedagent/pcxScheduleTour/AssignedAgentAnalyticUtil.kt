/*
 * Turns the source of an assigned-agent prompt into an analytics page-type string.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

import com.belvelix.realtor_core.models.moveanalytictracking.PageType

class AssignedAgentAnalyticUtil {

    companion object {

        /**
         * SRP, LDP and MENU map to their PageType values; a push-notification source or a null
         * source yields null, so callers must allow for a missing page type.
         */
        fun getPageType(mPromptSource: AssignedAgentPromptSource?): String? {
            return when (mPromptSource) {
                AssignedAgentPromptSource.SRP -> PageType.SRP_LIST.value
                AssignedAgentPromptSource.LDP -> PageType.LDP.value
                AssignedAgentPromptSource.MENU -> PageType.MENU.value
                AssignedAgentPromptSource.PUSH_NOTIFICATION -> null
                null -> null
            }
        }
    }
}
