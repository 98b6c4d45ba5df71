/*
 * Builds and sends analytics events for the one-tap lead form and its request-a-tour entry points.
 * getTriggerPosition maps each OneTapScreenSource to a trigger string. getPosition joins that
 * string with a "ymal_<n>" suffix, and the result is used under "for_rent:ldp" for element and
 * link names. The module impression is the only call that depends on instance state and is sent at
 * most once per tracker. The other events are stateless companion functions. Each takes an
 * AnalyticEventBuilder, defaulting to a new one, and ends by calling send().
 */
package com.belvelix.leadform.onetap

import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

class OneTapTracker {
    /**
     * Set by the first Success impression and never reset, so later states passed to the same
     * tracker send nothing.
     */
    private var isModuleImpressionTracked = false

    fun trackModuleImpression(
        state: OneTapViewState,
        source: OneTapScreenSource = OneTapScreenSource.LeadForm,
        builder: AnalyticEventBuilder = AnalyticEventBuilder()
    ) {
        // Any state other than Success, and every repeat call, returns without sending.
        if (state is OneTapViewState.Success && !isModuleImpressionTracked) {
            isModuleImpressionTracked = true
            // This is the count of items in state.data, not an item index. Example: 4 items from
            // LeadForm give modules "ymal_4" and elements "for_rent:ldp:sticky_footer:ymal_4".
            val position = state.data.size
            builder.setAction(Action.ONE_TAP_LEAD_FORM_MODULE_IMPRESSION)
                .setDynamicModules(yamlEventName(position))
                .setDynamicElements("$FOR_RENT_LDP:${getPosition(position, source)}")
                .send()
        }
    }

    companion object {
        private const val ONE_TAP_TRIGGER_POSITION = "sticky_footer"
        private const val REQUEST_TOUR_LDP_TRIGGER_POSITION = "listing_details:request_a_tour"
        private const val REQUEST_TOUR_PHOTO_GALLERY_TRIGGER_POSITION =
            "photo_gallery:bottom:request_a_tour"
        private const val YMAL_NUMBER = "ymal_"
        private const val LISTING = "listing"
        private const val EMAIL_MODAL_TRIGGER = "lead_cta_email"
        private const val ACTION_SEND = "send"
        private const val ACTION_SUBMIT = "submit"
        private const val MORE_DATES = ":more_dates"
        private const val ADD_DATE = ":add_date"
        /**
         * FOR_RENT ends with a colon and is concatenated directly, while FOR_RENT_LDP has none, so
         * callers add ":" after it.
         */
        const val FOR_RENT = "for_rent:"
        const val FOR_RENT_LDP = "for_rent:ldp"
        private const val REQUEST_A_TOUR = "request_a_tour"
        private const val YMAL_MODAL_SUCCESS = "lead_success"
        private const val REQUEST_TOUR = "request_tour"

        /**
         * Example: index 2 gives "ymal_2".
         */
        internal fun yamlEventName(index: Int) =
            "$YMAL_NUMBER${index}"

        /**
         * Example: index 1 from RequestATourListingDetailsAddDate gives the link name
         * "for_rent:ldp:listing_details:request_a_tour:ymal_1:send".
         */
        fun trackSendButtonClick(
            index: Int,
            source: OneTapScreenSource = OneTapScreenSource.LeadForm,
            builder: AnalyticEventBuilder = AnalyticEventBuilder()
        ) {
            builder.setAction(Action.ONE_TAP_LEAD_FORM_SEND_CLICK_ACTION)
                .setLinkName("$FOR_RENT_LDP:" + getPosition(index, source) + ":$ACTION_SEND")
                .send()
        }

        /**
         * Uses the same link format as the send click, ending in ":listing" instead of ":send".
         */
        fun trackListingClick(
            index: Int,
            source: OneTapScreenSource = OneTapScreenSource.LeadForm,
            builder: AnalyticEventBuilder = AnalyticEventBuilder()
        ) {
            builder.setAction(Action.ONE_TAP_LEAD_FORM_LISTING_CLICK)
                .setLinkName("$FOR_RENT_LDP:" + getPosition(index, source) + ":$LISTING")
                .send()
        }

        fun trackModalImpression(
            source: OneTapScreenSource = OneTapScreenSource.LeadForm,
            builder: AnalyticEventBuilder = AnalyticEventBuilder()
        ) {

            // Only the LeadForm branches below use this value; the request-a-tour branches build
            // their strings from constants.
            val triggerPosition = getTriggerPosition(source)

            val modalName = getModalNameModalImpression(source, triggerPosition)
            val modalTrigger = getModalTriggerModalImpression(source, triggerPosition)

            builder.newBuilder()
                .setModalName(modalName)
                .setModalTrigger(modalTrigger)
                .setAction(Action.ONE_TAP_LEAD_FORM_MODAL_IMPRESSION)
                .send()
        }

        /**
         * Example: LeadForm gives "for_rent:ldp:sticky_footer:lead_cta_email". The photo gallery
         * branches start with FOR_RENT rather than FOR_RENT_LDP, so
         * RequestATourPhotoGallerySeeMoreDates gives
         * "for_rent:photo_gallery:bottom:request_a_tour:more_dates:request_tour".
         */
        private fun getModalTriggerModalImpression(
            source: OneTapScreenSource,
            triggerPosition: String
        ) = when (source) {
            OneTapScreenSource.LeadForm -> {
                "$FOR_RENT_LDP:${triggerPosition}:$EMAIL_MODAL_TRIGGER"
            }

            OneTapScreenSource.RequestATourPhotoGallerySeeMoreDates -> {
                "$FOR_RENT${REQUEST_TOUR_PHOTO_GALLERY_TRIGGER_POSITION}${MORE_DATES}:$REQUEST_TOUR"
            }

            OneTapScreenSource.RequestATourPhotoGalleryAddDate -> {
                "$FOR_RENT${REQUEST_TOUR_PHOTO_GALLERY_TRIGGER_POSITION}${ADD_DATE}:$REQUEST_TOUR"
            }

            OneTapScreenSource.RequestATourListingDetailsSeeMoreDates -> {
                "$FOR_RENT_LDP:${REQUEST_TOUR_LDP_TRIGGER_POSITION}${MORE_DATES}:$REQUEST_TOUR"
            }

            OneTapScreenSource.RequestATourListingDetailsAddDate -> {
                "$FOR_RENT_LDP:${REQUEST_TOUR_LDP_TRIGGER_POSITION}${ADD_DATE}:$REQUEST_TOUR"
            }
        }

        /**
         * Example: LeadForm gives "for_rent:ldp:sticky_footer:lead_success".
         * RequestATourListingDetailsAddDate gives "request_a_tour:lead_success:add_date:submit".
         * The photo gallery and listing details sources yield the same name for the same date
         * action; only the trigger tells them apart.
         */
        private fun getModalNameModalImpression(
            source: OneTapScreenSource,
            triggerPosition: String
        ) =
            when (source) {
                OneTapScreenSource.LeadForm -> {
                    "$FOR_RENT_LDP:${triggerPosition}:$YMAL_MODAL_SUCCESS"
                }

                OneTapScreenSource.RequestATourPhotoGallerySeeMoreDates -> {
                    "$REQUEST_A_TOUR:$YMAL_MODAL_SUCCESS${MORE_DATES}:${ACTION_SUBMIT}"
                }

                OneTapScreenSource.RequestATourPhotoGalleryAddDate -> {
                    "$REQUEST_A_TOUR:$YMAL_MODAL_SUCCESS${ADD_DATE}:${ACTION_SUBMIT}"
                }

                OneTapScreenSource.RequestATourListingDetailsSeeMoreDates -> {
                    "$REQUEST_A_TOUR:$YMAL_MODAL_SUCCESS${MORE_DATES}:${ACTION_SUBMIT}"
                }

                OneTapScreenSource.RequestATourListingDetailsAddDate -> {
                    "$REQUEST_A_TOUR:$YMAL_MODAL_SUCCESS${ADD_DATE}:${ACTION_SUBMIT}"
                }
            }

        /**
         * Example: LeadForm gives "for_rent:ldp:sticky_footer".
         */
        fun getOriginalLeadPlacement(source: OneTapScreenSource) =
            "$FOR_RENT_LDP:${getTriggerPosition(source)}"

        /**
         * These when expressions over the enum must be exhaustive. Adding a source therefore fails
         * to compile until it has a branch here and in both modal-impression functions.
         */
        internal fun getTriggerPosition(source: OneTapScreenSource) =
            when (source) {
                OneTapScreenSource.LeadForm -> {
                    ONE_TAP_TRIGGER_POSITION
                }

                OneTapScreenSource.RequestATourPhotoGallerySeeMoreDates,
                OneTapScreenSource.RequestATourPhotoGalleryAddDate -> {
                    REQUEST_TOUR_PHOTO_GALLERY_TRIGGER_POSITION
                }

                OneTapScreenSource.RequestATourListingDetailsSeeMoreDates,
                OneTapScreenSource.RequestATourListingDetailsAddDate -> {
                    REQUEST_TOUR_LDP_TRIGGER_POSITION
                }
            }

        /**
         * Example: index 0 from RequestATourPhotoGalleryAddDate gives
         * "photo_gallery:bottom:request_a_tour:ymal_0".
         */
        private fun getPosition(
            index: Int,
            source: OneTapScreenSource = OneTapScreenSource.LeadForm
        ) =
            "${getTriggerPosition(source)}:${yamlEventName(index)}"
    }
}
