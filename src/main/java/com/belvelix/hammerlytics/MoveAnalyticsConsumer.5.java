package com.belvelix.hammerlytics;

import com.belvelix.analytics.Analytics;
import com.belvelix.analytics.builders.EventBuilder;
import com.belvelix.analytics.move.util.LegacyStringKeyConverters;
import com.belvelix.analytics.move.util.TrackingValueUtil;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

/**
 * Each buildEvent method turns one AnalyticEvent into an EventBuilder, reading only the fields
 * that event needs. Properties are built with Java string concatenation, so a null field becomes
 * the text "null" (siteSection null gives "null:save") unless the method checks for it first.
 */
public class MoveAnalyticsConsumer implements AnalyticsConsumer {
    private static EventBuilder buildEvent248(AnalyticEvent input, Analytics analytics) {
        // The site section and link name are joined with a colon: "srp" and "save" give
        // "srp:save".
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent249(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent25(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent250(AnalyticEvent input, Analytics analytics) {
        // No separator is added between site section and link name, so any colon has to come from
        // the inputs themselves.
        EventBuilder events = analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + input.getLinkName()).withEventData().withCommonData();
        // opcityRental is added only when present, so the event leaves the key out rather than
        // sending null. The return value of addProperty is discarded here, so this relies on the
        // builder changing in place.
        if (input.getOpcityRental() != null) events.addProperty("opcityRental", input.getOpcityRental());
        return events;
    }

    private static EventBuilder buildEvent251(AnalyticEvent input, Analytics analytics) {
        // As in buildEvent250, the two parts are joined with no separator.
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + input.getLinkName()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent252(AnalyticEvent input, Analytics analytics) {
        String modalTrigger = input.getSiteSection();
        // A null site section becomes an empty string, so the link name comes out as ":save"
        // rather than "null:save".
        modalTrigger = (input.getSiteSection() == null) ? "" : modalTrigger;
        return analytics.trackEvent("click").addProperty("linkName", modalTrigger + ":" + input.getLinkName()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent253(AnalyticEvent input, Analytics analytics) {
        // modalTrigger joins site section and trigger with no colon, while modalName gets
        // ":connect_agent". buildEvent254 to 256 use a colon for both.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent").addProperty("modalTrigger", input.getSiteSection() + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent254(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":contact_agent").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent255(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent_half_profile").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent256(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent_full_profile").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent257(AnalyticEvent input, Analytics analytics) {
        // This builds the same properties as buildEvent253.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":connect_agent").addProperty("modalTrigger", input.getSiteSection() + input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent258(AnalyticEvent input, Analytics analytics) {
        // The modal name is fixed and has no site section prefix. The trigger is passed through
        // unchanged.
        return analytics.trackEvent("modalImpression").addProperty("modalName", "connect_agent").addProperty("modalTrigger", input.getModalTrigger()).addProperty("agentProfileDetails", input.getAgentProfileDetails()).addProperty("chatEnabled", input.getChatEnabled()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent259(AnalyticEvent input, Analytics analytics) {
        // Brand, page type and conversion type are always present, even when null. The site
        // section is appended only when it is non-null: "b", "ldp", "c" and "s" give "b:ldp:c:s",
        // and with no site section the result is "b:ldp:c".
        String connectedAgent = input.getBrandExperience() + ":" + input.getPageType() + ":" + input.getConversionType();

        if (input.getSiteSection() != null) {
            connectedAgent += ":" + input.getSiteSection();
        }

        // With a site section the lead placement is "s:link". Without one it is the bare link
        // name, with no leading colon.
        String linkName = (input.getSiteSection() != null) ? (input.getSiteSection() + ":" + input.getLinkName()) : input.getLinkName();

        return analytics.trackEvent("forSaleAgentConnection")
                .addProperty("connectedAgent", connectedAgent)
                .addProperty("linkName", connectedAgent)
                .addProperty("leadPlacement", linkName)
                .addProperty("advertiserId", input.getAgentAssignmentFulFillmentId())
                .addProperty("assignmentId", input.getAgentAssignmentId())
                .addProperties(input.getTrackingParams())
                .withEventData().withCommonData();
    }

    private static EventBuilder buildEvent26(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent260(AnalyticEvent input, Analytics analytics) {
        // A null modal name or click action falls back to the connect_agent defaults shown. Site
        // section and page type are passed as they are.
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(),
                input.getModalName() != null ? input.getModalName() : "connect_agent",
                input.getClickAction() != null ? input.getClickAction() : "connect_agent_cta_schedule_tour");
    }

    private static EventBuilder buildEvent261(AnalyticEvent input, Analytics analytics) {
        // Unlike buildEvent259, the site section here is appended without a null check.
        String connectedAgent = input.getBrandExperience() + ":" + input.getPageType() + ":" + input.getConversionType() + ":" + input.getSiteSection();
        // Example: "s", "ldp", booking date "d" and action "a" give "s:ldp:schedule_tour:d:a".
        String linkName = input.getSiteSection() + ":" + input.getPageType() + ":schedule_tour:" + input.getBookingDateCurrentDate() + ":" + input.getClickAction();

        return analytics.trackEvent("forSaleAgentConnection")
                .addProperty("connectedAgent", connectedAgent)
                .addProperty("linkName", linkName)
                .addProperty("leadPlacement", input.getSiteSection() + input.getLinkName())
                .addProperty("advertiserId", input.getAgentAssignmentFulFillmentId())
                .addProperty("assignmentId", input.getAgentAssignmentId())
                .addProperties(input.getTrackingParams())
                .withEventData().withCommonData();
    }

    private static EventBuilder buildEvent262(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getModalTrigger(), input.getClickAction());
    }

    private static EventBuilder buildEvent263(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent264(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("agentConnected").addProperty("agentConnectedFlag", input.getConnectedAgentFlag()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent265(AnalyticEvent input, Analytics analytics) {
        // Example: "s" and "ldp" give "s:ldp:schedule_tour:close".
        String linkName = input.getSiteSection() + ":" + input.getPageType() + ":schedule_tour:close";

        return analytics.trackEvent("agentConnectionAbandonment")
                .addProperty("linkName", linkName)
                .withEventData().withCommonData();
    }

    private static EventBuilder buildEvent266(AnalyticEvent input, Analytics analytics) {
        StringBuilder linkName = new StringBuilder();
        // Each optional part brings its own trailing colon only when it is non-null. Site section
        // "s" with a null page type and link "x" gives "s:x:connect_agent_cta_chat". The link name
        // itself is always appended.
        if (input.getSiteSection() != null) linkName.append(input.getSiteSection()).append(":");
        if (input.getPageType() != null) linkName.append(input.getPageType()).append(":");
        linkName.append(input.getLinkName()).append(":").append("connect_agent_cta_chat");

        return analytics.trackEvent("click").addProperty("linkName", linkName.toString()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent267(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getPosition(), input.getMenuItem());
    }

    private static EventBuilder buildEvent268(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent269(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent27(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "not_for_sale:ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent270(AnalyticEvent input, Analytics analytics) {
        // linkName stays null when there is no site section, and that null is passed to
        // addProperty as it is.
        String linkName = null;
        if (input.getSiteSection() != null) {
            linkName = input.getSiteSection() + ":" + input.getLinkName();
        }
        return analytics.trackEvent("click").addProperty("linkName", linkName).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent271(AnalyticEvent input, Analytics analytics) {
        // The page type is fixed to "ldp" whatever the input says.
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent272(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent273(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent274(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent275(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent276(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent277(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent278(AnalyticEvent input, Analytics analytics) {
            return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent279(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition());
    }

    private static EventBuilder buildEvent28(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "srp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent280(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEventWithLinkName(analytics, input.getSiteSection(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent281(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent282(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent283(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent284(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent285(AnalyticEvent input, Analytics analytics) {
        // A page view that ignores the input and adds only common data, not event data.
        return analytics.trackPage("on_boarding:location").withCommonData();
    }

    private static EventBuilder buildEvent286(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent287(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent288(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent289(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, "on_boarding:location", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent29(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent290(AnalyticEvent input, Analytics analytics) {
        // name() returns the constant's identifier, so the site section sent is "for_sale".
        return sendClickAnalyticEvent(analytics, PropertyStatus.for_sale.name(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent291(AnalyticEvent input, Analytics analytics) {
        // getPageName() must not be null here, or name() throws NullPointerException. The
        // constant's name is lowercased using the default locale.
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), input.getPageName().name().toLowerCase(), input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent292(AnalyticEvent input, Analytics analytics) {
        // The modal name is "<siteSection>:mal_<MalPostion>": "s" and 2 give "s:mal_2". The
        // trigger comes from LegacyStringKeyConverters.toLinkName.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":mal_" + input.getMalPostion()).addProperty("modalTrigger", LegacyStringKeyConverters.toLinkName(input.getModalTrigger(), input.getSiteSection())).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent293(AnalyticEvent input, Analytics analytics) {
        // Example: "s" and 2 give "s:mal_2:close".
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":mal_" + input.getMalPostion() + ":close").withEventData().withCommonData();
    }

    private static EventBuilder buildEvent294(AnalyticEvent input, Analytics analytics) {
        // Only site section and page type vary in the trigger. The rest of the path is fixed.
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getSiteSection() + ":flood_factor").addProperty("modalTrigger", input.getSiteSection() + ":" + input.getPageType() + ":surroundings:flood_factor_learn_more").withEventData().withCommonData();
    }

    private static EventBuilder buildEvent295(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent296(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getSiteSection() + ":" + input.getLinkName()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent297(AnalyticEvent input, Analytics analytics) {
        // Link name, page state and page type go out as separate properties rather than one joined
        // string.
        return analytics.trackEvent("click").addProperty("linkName", input.getLinkName()).addProperty("pageState", input.getPageState()).addProperty("pageType", input.getPageType()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent298(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click").addProperty("linkName", input.getLinkName()).addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent299(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression").addProperty("modalName", input.getModalName()).addProperty("modalTrigger", input.getModalTrigger()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent3(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent30(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent300(AnalyticEvent input, Analytics analytics) {
        // Fields are passed through unchanged. The event name is "claimHome" rather than "click".
        return analytics.trackEvent("claimHome").addProperty("linkName",input.getLinkName()).addProperty("dynamicElements",input.getDynamicElements()).addProperty("propertyID",input.getPropertyId()).addProperty("mprId",input.getMprId()).withEventData().withCommonData();
    }

    private static EventBuilder buildEvent301(AnalyticEvent input, Analytics analytics) {
        // Only site section and page type are sent. There is no link name.
        return analytics.trackEvent("click")
                .addProperty("siteSection", input.getSiteSection())
                .addProperty("pageType", input.getPageType())
                .withEventData()
                .withCommonData();
    }

    private static EventBuilder buildEvent302(AnalyticEvent input, Analytics analytics) {
        // These two deep link events build the same properties and differ only in the event name.
        // Common data is added before event data.
        return analytics.trackEvent("afDeepLinkResponseSuccess")
                .addProperty("originalDeepLink", input.getAFOriginalDeepLink())
                .addProperty("resolvedDeepLink", input.getAFResolvedDeepLink())
                .addProperty("deepLinkStatus", input.getAFDeepLinkStatus())
                .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent303(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("afDeepLinkResponseFailure").addProperty("originalDeepLink", input.getAFOriginalDeepLink())
                .addProperty("resolvedDeepLink", input.getAFResolvedDeepLink())
                .addProperty("deepLinkStatus", input.getAFDeepLinkStatus())
                .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent304(AnalyticEvent input, Analytics analytics) {
        // Tracking params are added after common data on the same page builder. The four
        // granular_notification_settings pages differ only in the page name.
        return analytics.trackPage("granular_notification_settings").withCommonData().addProperties(input.getTrackingParams());
    }

    private static EventBuilder buildEvent305(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:push").withCommonData().addProperties(input.getTrackingParams());
    }

    private static EventBuilder buildEvent306(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:in_app").withCommonData().addProperties(input.getTrackingParams());
    }

    private static EventBuilder buildEvent307(AnalyticEvent input, Analytics analytics) {
        return analytics.trackPage("granular_notification_settings:email").withCommonData().addProperties(input.getTrackingParams());
    }

    private static EventBuilder buildEvent308(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction()))
                .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent309(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("modalImpression")
                .addProperty("modalName", input.getSiteSection() + ":" + input.getPageType() + ":" + input.getModalName())
                .addProperty("modalTrigger", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getModalTrigger()))
                .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent31(AnalyticEvent input, Analytics analytics) {
        return sendClickAnalyticEvent(analytics, input.getSiteSection(), "ldp", input.getPosition(), input.getClickAction());
    }

    private static EventBuilder buildEvent310(AnalyticEvent input, Analytics analytics) {
        return analytics.trackEvent("click")
                .addProperty("linkName", TrackingValueUtil.joinFourParts(input.getSiteSection(), input.getPageType(), input.getPosition(), input.getClickAction()))
                .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent311(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent312(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withCommonData()
                    .withEventData();
    }

    private static EventBuilder buildEvent313(AnalyticEvent input, Analytics analytics) {
            return analytics.trackEvent("click")
                    .addProperty("linkName", input.getLinkName())
                    .addProperty("dynamicModules",input.getDynamicModules())
                    .addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules())
                    .withCommonData().withEventData();
    }

    private static EventBuilder buildEvent314(AnalyticEvent input, Analytics analytics) {
        // Event and common data are attached before the properties below. addProperty's return
        // value is ignored, so those properties are kept only because the builder changes in
        // place.
        final EventBuilder builder = analytics.trackEvent("componentImpression")
                .withEventData()
                .withCommonData();
            builder.addProperty("dynamicElements", "dynamicModules:" + input.getDynamicModules());
            builder.addProperty("componentName", input.getComponentName());
            return builder;
    }
}
