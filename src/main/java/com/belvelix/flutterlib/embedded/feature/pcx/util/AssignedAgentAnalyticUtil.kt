/*
 * Builds the SimpleAnalyticData record sent when a user acts on a connect-agent prompt. The
 * tracking string, property status and tracking parameters come from whichever context is
 * supplied. A listing detail model is checked first, then a property index. When model, index and
 * map are all absent, a menu tracking value is used instead. The page type is chosen separately,
 * from the prompt source.
 */
package com.belvelix.flutterlib.embedded.feature.pcx.util

import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.PageType

class AssignedAgentAnalyticUtil {

    companion object {
        /**
         * Forwards every argument to buildAnalyticData and leaves customProp1 and customProp2 at
         * their null defaults.
         */
        fun createAnalyticData(
            action: Action,
            propertyId: String?,
            mlsId: String?,
            promptSource: AssignedAgentPromptSource,
            model: ListingDetailModel?,
            index: PropertyIndex?,
            map: Map<String, String>?
        ): SimpleAnalyticData {
            return buildAnalyticData(
                action, propertyId, mlsId, promptSource, model, index, map
            )
        }

        fun buildAnalyticData(
            action: Action,
            propertyId: String?,
            mlsId: String?,
            promptSource: AssignedAgentPromptSource,
            model: ListingDetailModel?,
            index: PropertyIndex?,
            map: Map<String, String>?,
            customProp1: String? = null,
            customProp2: String? = null
        ): SimpleAnalyticData {
            var tracking: String? = null
            var status: PropertyStatus? = null
            var trackingParams: Map<String, String>? = null

            // The model branch applies only when the model, its property index and that index's
            // status are all non-null. Otherwise tracking, status and trackingParams stay null at
            // this point.
            if (model != null && model.propertyIndex != null) {
                if (model.propertyIndex!!.propertyStatus != null) {
                    status = model.propertyIndex!!.propertyStatus

                    val isRental = model.isRental
                    trackingParams = model.trackingParams
                    tracking = ":ldp:persistent:connect_agent_cta"
                }
            }

            // This check runs after the model branch. So when both a model and an index carry a
            // status, the index's status, the caller's map and the search-card tracking value
            // replace the model's values.
            if (index != null) {
                if (index.propertyStatus != null) {
                    status = index.propertyStatus
                    status == PropertyStatus.for_rent
                    trackingParams = map
                    tracking = ":srp_list:card:connect_agent_cta"
                }
            }

            // Menu tracking applies only when all three inputs are null. For example, a null model
            // and index with a non-null map leave tracking null.
            if (model == null && index == null && map == null) {
                tracking = "sliding_menu:connected_agent"
            }

            // The action is stored by its ordinal and the status by its enum name, or null if
            // neither branch ran.
            return SimpleAnalyticData(
                action.ordinal,
                tracking,
                trackingParams,
                status?.name,
                "core_android",
                propertyId,
                mlsId,
                pageTypeFor(promptSource),
                customProp1,
                customProp2
            )
        }

        /**
         * A null source, or any source other than these three, gives a null page type.
         */
        fun pageTypeFor(source: AssignedAgentPromptSource?): String? {
            return when (source) {
                AssignedAgentPromptSource.LDP -> PageType.LDP.pageType
                AssignedAgentPromptSource.SRP -> PageType.SRP_LIST.pageType
                AssignedAgentPromptSource.MENU -> PageType.MENU.pageType
                else -> null
            }
        }
    }
}
