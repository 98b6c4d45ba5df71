/*
 * A stateless collection of analytics senders for the listing detail screen. Each function creates
 * a fresh AnalyticEventBuilder, sets a fixed action plus a handful of fields from literals, enums
 * or its parameters, and ends with send(), so every call reports exactly one event. No state is
 * kept between calls, and the functions can be called in any order. All functions except the last
 * two carry @JvmStatic, so Java callers can reach those directly on the class. Property status
 * values are turned into tracking strings either by propertyStatusToTrackingValue or by
 * PropertyStatus.getPropertyStatusForTracking.
 */
package com.belvelix.ldplib.utils

import android.content.ComponentName
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import com.belvelix.realtor_core.models.moveanalytictracking.SiteSection
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView

object TrackingUtil {

    @JvmStatic
    fun propertyStatusToTrackingValue(propertyStatus: PropertyStatus?): String {
        return when (propertyStatus) {
            PropertyStatus.for_sale -> "for_sale"
            PropertyStatus.for_rent -> "for_rent"
            else -> "not_for_sale"
        }
    }

    @JvmStatic
    fun sendShareCancelEvent() {
        AnalyticEventBuilder()
            .setAction(Action.SELECT_SHARE_TARGET_CANCEL)
            .setLinkName("quick_feedback_share:cancel")
            .send()
    }

    @JvmStatic
    fun sendShareClickEvent(
        propertyStatus: PropertyStatus,
        propertyId: String?, listingId: String?
    ) {
        // The site section comes from the status through
        // PropertyStatus.getPropertyStatusForTracking, not from propertyStatusToTrackingValue.
        // Either id may be null and is passed through as is.
        AnalyticEventBuilder()
            .setAction(Action.PCX_SHARE_CLICK)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPageType(PageType.LDP.value)
            .setLinkName("share")
            .setClickAction("share")
            .setModalName("quick_feedback_share")
            .setMprId(propertyId)
            .setListingId(listingId)
            .setModalTrigger("property_indicators:share")
            .send()
    }

    @JvmStatic
    fun sendPhotoGalleryLeadButtonClickEvent() {
        AnalyticEventBuilder()
            .setAction(Action.LDP_PHOTO_GALLERY_LEAD_BUTTON_CLICK)
            .send()
    }

    @JvmStatic
    fun sendRentSpecialLinkClickEvent(siteSection: String?) {
        // Unlike the share events, the site section is whatever string the caller passes, and the
        // page type is the literal "ldp" rather than PageType.LDP.
        AnalyticEventBuilder()
            .setAction(Action.LDP_RENT_SPECIAL_LINK_CLICKED)
            .setSiteSection(siteSection)
            .setPageType("ldp")
            .setPosition("rent_special")
            .setClickAction("see_special_offer")
            .send()
    }

    @JvmStatic
    fun sendRentSpecialBottomSheetImpressionEvent(siteSection: String?) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_RENT_SPECIAL_BOTTOM_SHEET_IMPRESSION)
            .setSiteSection(siteSection)
            .setPageType("ldp")
            .setPosition("rent_special")
            .setModalName("rent_special_details")
            .setModalTrigger("see_special_offer")
            .send()
    }

    @JvmStatic
    fun sendForRentVerifiedBadgeClickEvent(position: String) {
        // The site section is always SiteSection.FOR_RENT here, whatever the listing; only the
        // position varies with the caller.
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_VERIFIED_BADGE_CLICKED)
            .setSiteSection(SiteSection.FOR_RENT.value)
            .setPageType("ldp")
            .setPosition(position)
            .setClickAction("verification_badge")
            .send()
    }

    @JvmStatic
    fun sendForRentVerifiedBottomSheetDismissedEvent(siteSection: String?) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_DISMISSED)
            .setSiteSection(siteSection)
            .setPageType("ldp")
            .setPosition("verification_bottom_sheet")
            .setClickAction("close")
            .send()
    }

    @JvmStatic
    fun sendForRentVerifiedBottomSheetImpressionEvent(
        siteSection: String?,
        triggerPosition: String,
        modalTrigger: String
    ) {
        // The caller's triggerPosition fills the position field, and modalTrigger names what
        // opened the verification sheet.
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_IMPRESSION)
            .setSiteSection(siteSection)
            .setPageType("ldp")
            .setModalName("verification_bottom_sheet")
            .setPosition(triggerPosition)
            .setModalTrigger(modalTrigger)
            .send()
    }

    @JvmStatic
    fun sendShareListingImpressionEvent() {
        AnalyticEventBuilder()
            .setAction(Action.SHARE_LISTING_IMPRESSION)
            .setModalName("quick_feedback_share")
            .setModalTrigger("property_indicators:share")
            .send()
    }

    @JvmStatic
    fun sendThreeDTourSelectionEvent() {
        // The site section is the literal "for_rent:ldp" instead of a value derived from a
        // property status.
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_THREE_D_TOUR_SELECTION)
            .setSiteSection("for_rent:ldp")
            .setPosition(ClickPosition.THREE_D_TOURS_SELECTION.value)
            .send()
    }

    @JvmStatic
    fun sendActionWithEntryPointEvent(
        propertyId: String,
        propertyStatus: PropertyStatus?,
        entryPoint: String,
        action: Action,
    ) {
        // The link name joins three parts with colons; for example, for_sale, entry point
        // "gallery" and id "123" give "for_sale:gallery:123", and a null status gives
        // "not_for_sale:gallery:123".
        val linkName = "${TrackingUtil.propertyStatusToTrackingValue(propertyStatus)}:${entryPoint}:${propertyId}"
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .send()
    }

    @JvmStatic
    fun sendModularLeadFormCtaEvent(
        originId: String?,
        listingDetail: ListingDetailModel?
    ) {
        // A null listingDetail passes a null status into getPropertyStatusForTracking, and
        // originId, which may also be null, is recorded as the modal trigger.
        AnalyticEventBuilder()
            .setAction(Action.MODULAR_LEAD_FORM_CTA)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(listingDetail?.propertyStatus))
            .setModalTrigger(originId)
            .send()
    }

    @JvmStatic
    fun sendSellersVuLeadFormCheckboxClickEvent(linkName: String) {
        AnalyticEventBuilder()
            .setAction(Action.SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK)
            .setLinkName(linkName)
            .send()
    }

    fun sendSelectShareTargetEvent(propertyStatus: PropertyStatus?, target: ComponentName) {
        // The target's package name fills both the share method and the share target, and the link
        // name is set to null explicitly.
        AnalyticEventBuilder().setAction(Action.SELECT_SHARE_TARGET)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setCurrentView(CurrentView.LDP)
            .setPosition(ClickPosition.TOP.value)
            .setClickAction("modalImpression")
            .setModalTrigger("property_indicators:share")
            .setModalName("quick_feedback_share")
            .setShareType("property")
            .setShareMethod(target.packageName)
            .setShareTarget(target.packageName)
            .setLinkName(null)
            .send()
    }

    fun sendThreeDTourViewTourClickEvent() {
        // Reports the same site section and position as sendThreeDTourSelectionEvent, and adds the
        // VIEW_TOUR click action to mark the view tour tap.
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR)
            .setSiteSection("for_rent:ldp")
            .setPosition(ClickPosition.THREE_D_TOURS_SELECTION.value)
            .setClickAction(ClickAction.VIEW_TOUR.value)
            .send()
    }
}
