/*
 * Builds the attribute map sent with lead submission tracking. The private helper gathers
 * attributes taken from the model alone. The public method then adds form, broker and resource
 * attributes from the optional input, defaulting each missing one to an empty string or false.
 * Finally it filters the map so empty strings and negative integers drop out. The two public text
 * constants are error copy for a failed submission.
 */
package com.belvelix.leadform.util

import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

object LeadSubmissionUtils {
    const val LEAD_SUBMISSION_FAILURE_ERROR_TITLE = "Lead submission failed"
    const val LEAD_SUBMISSION_FAILURE_ERROR_MESSAGE =
        "An error has occurred. Please try to resubmit your inquiry."

    private const val NR_ATTR_IS_VETERANS_UNITED_SELECTED = "isVeteransUnitedSelected"
    private const val NR_ATTR_BROKER_ADVERTISER_ID = "brokerAdvertiserId"
    private const val NR_ATTR_BROKER_LEX_ID = "brokerLexId"
    private const val NR_ATTR_LEAD_PLACEMENT = "leadPlacement"
    private const val NR_ATTR_LEAD_TYPE = "leadType"
    private const val NR_ATTR_METHOD = "method"
    private const val NR_ATTR_LISTING_STATUS = "listingStatus"
    private const val NR_ATTR_BROKER_TYPE = "brokerType"
    private const val NR_ATTR_RESOURCE_TYPE = "resourceType"
    private const val NR_ATTR_RESOURCE_ID = "resourceId"
    private const val NR_ATTR_FORM_NAME = "formName"
    private const val NR_ATTR_FORM_PAGE_NAME = "formPageName"
    private const val NR_ATTR_FORM_VARIANT = "formVariant"
    private const val NR_ATTR_FORM_TARGET = "formTarget"
    private const val NR_ATTR_SUB_RESOURCE_TYPE = "subResourceType"
    private const val NR_ATTR_SUB_RESOURCE_ID = "subResourceId"
    private const val NR_ATTR_YMAL_SELECTION_COUNT = "ymalSelectionCount"
    private const val NR_ATTR_MARKET_TYPE = "marketType"

    /**
     * Collects the attributes that come from the model only. Lead type, the lead category's
     * method, the tracking status of the property and market type are each added only when
     * non-null, so an absent value leaves no key rather than a null.
     */
    private fun getCommonLeadSubmissionTrackingParams(leadSubmissionModel: LeadSubmissionModel): HashMap<String, Any> {
        val category = LeadInputsUtils.getCategory(leadSubmissionModel)
        // Joined as category, colon, origin id: with category "a" and origin id "b" the placement
        // is "a:b". The colon means it is never empty, so it always passes the final filter.
        val leadPlacement = category + ":" + leadSubmissionModel.originId

        return hashMapOf<String, Any>().apply {
            leadSubmissionModel.leadType?.also {
                // The literal key "leadType" is the same string as NR_ATTR_LEAD_TYPE.
                put("leadType", it)
            }
            leadSubmissionModel.leadDataState.leadCategory?.also { leadInputCategory ->
                put(NR_ATTR_METHOD, leadInputCategory.leadMethod)
            }
            PropertyStatus.getPropertyStatusForTracking(leadSubmissionModel.propertyStatus)?.also {
                put(NR_ATTR_LISTING_STATUS, it)
            }
            put(NR_ATTR_LEAD_PLACEMENT, leadPlacement)
            leadSubmissionModel.marketType?.also {
                put(NR_ATTR_MARKET_TYPE, it)
            }
        }
    }

    /**
     * Adds the input-derived attributes to the common map and returns a filtered copy. With a null
     * input, every form, broker and resource attribute becomes an empty string and is removed.
     * That leaves the model-derived keys, the veterans flag, and the lex and advertiser ids when
     * those are non-empty.
     */
    fun getLeadSubmissionTrackingParams(
        leadSubmissionModel: LeadSubmissionModel,
        leadSubmissionInput: LeadSubmissionInput?
    ): Map<String, Any> {
        return getCommonLeadSubmissionTrackingParams(leadSubmissionModel).apply {
            put(NR_ATTR_FORM_NAME, leadSubmissionInput?.form?.getOrNull()?.name?.getOrNull() ?: "")
            put(NR_ATTR_FORM_PAGE_NAME, leadSubmissionInput?.form?.getOrNull()?.page_name?.getOrNull() ?: "")
            put(NR_ATTR_FORM_VARIANT, leadSubmissionInput?.form?.getOrNull()?.variant?.getOrNull() ?: "")
            // A null military-agent flag is recorded as false, and a Boolean passes the filter, so
            // this key is always present.
            put(NR_ATTR_IS_VETERANS_UNITED_SELECTED, leadSubmissionModel.leadDataState.isMilitaryAgent ?: false)
            put(NR_ATTR_BROKER_LEX_ID, leadSubmissionModel.leadDataState.lexParamsViewModel?.lexId ?: "")
            put(NR_ATTR_BROKER_ADVERTISER_ID, leadSubmissionModel.leadDataState.advertiserId ?: "")
            put(NR_ATTR_BROKER_TYPE, leadSubmissionInput?.broker?.getOrNull()?.type?.getOrNull() ?: "")
            put(NR_ATTR_RESOURCE_TYPE, leadSubmissionInput?.resource?.resource_type?.getOrNull() ?: "")
            put(NR_ATTR_RESOURCE_ID, leadSubmissionInput?.resource?.resource_id?.getOrNull() ?: "")
            put(NR_ATTR_FORM_TARGET, leadSubmissionInput?.form?.getOrNull()?.target?.getOrNull() ?: "")
            put(NR_ATTR_SUB_RESOURCE_TYPE, leadSubmissionInput?.resource?.sub_resource_type?.getOrNull() ?: "")
            put(NR_ATTR_SUB_RESOURCE_ID, leadSubmissionInput?.resource?.sub_resource_id?.getOrNull() ?: "")
            // The count is added only when positive, so a zero count leaves no key even though the
            // filter would keep zero.
            if (leadSubmissionModel.ymalSelectedCount > 0) {
                put(NR_ATTR_YMAL_SELECTION_COUNT, leadSubmissionModel.ymalSelectedCount)
            }
        }.filter { (_, value) ->
            // Drop empty strings and negative counts
            when (value) {
                is String -> {
                    value.isNotEmpty()
                }

                is Int -> {
                    value >= 0
                }

                else -> {
                    // Values of any other type, Boolean included, are always kept.
                    true
                }
            }
        }
    }
}
