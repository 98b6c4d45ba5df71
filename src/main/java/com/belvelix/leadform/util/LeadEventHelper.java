/*
 * Builds lead-tracking data. It gathers device, app, session and user details into a client
 * payload and maps page names and listing flags to tracking strings. It also assembles a "might
 * also like" email lead event for a listing. getMightAlsoLikeLeadEvent uses the other helpers,
 * then fills the lead-data fields from the user store.
 */
package com.belvelix.leadform.util;

import android.content.Context;
import android.os.Build;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.presentation.ui.util.Display;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.leadform.R;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.EnvironmentStore;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

public class LeadEventHelper {

    /**
     * Each call creates a new AppConfig and stamps the payload with the current time as an ISO
     * 8601 UTC string.
     */
    public static LeadEvent.LeadPayloadClientData getLeadPayLoadClientData(Context context, IUserStore userStore, ISettings settings) {
        LeadEvent.LeadPayloadClientData clientData = new LeadEvent.LeadPayloadClientData();

        AppConfig appConfig = new AppConfig(context);

        clientData.clientTime = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(DateUtils.CreateDate.getNow());
        clientData.clientVersion = appConfig.getAppVersion();
        clientData.clientDeviceModel = Build.MODEL;
        clientData.clientDeviceManufacturer = Build.MANUFACTURER;
        clientData.clientName = context.getResources().getString(com.belvelix.realtor.R.string.edw_src_value);
        clientData.clientEnv = (EnvironmentStore.getEnvironment(context).name().toLowerCase());
        clientData.clientSessionId = (Edw.getSessionId(context, settings));
        clientData.clientVisitorId = (settings.getDeviceId());

        // A member ID that is null, empty or only whitespace is sent as null.
        String memberId = userStore.getMemberId();
        if (memberId != null && memberId.trim().length() > 0)
            clientData.clientMemberId = memberId;
        else
            clientData.clientMemberId = null;

        clientData.trackingVisitorId = settings.getTrackingVisitorId();
        clientData.displayResolution = Display.getResolution(context);
        clientData.appVersion = appConfig.getAppVersion();
        clientData.appIdentifier = context.getPackageName();
        clientData.osVersion = Build.VERSION.RELEASE;
        clientData.remoteConfig = settings.getTrackingRemoteConfig();
        // Tracking is a two-element array whose entries are left null.
        clientData.tracking = new String[2];

        return clientData;
    }

    /**
     * Only SRP and LDP can get the suffix. For example, SRP with isNHPlan true yields SRP's string
     * plus "-nhplan", while any other page returns its plain string. A null page falls back to
     * LDP's string without a suffix.
     */
    public static String getListingPageName(boolean isNHPlan, PageName pageName) {
        if (pageName == PageName.SRP || pageName == PageName.LDP)
            return pageName.toString() + (isNHPlan ? "-nhplan" : "");
        else {
            if (pageName != null)
                return pageName.toString();
            else
                return PageName.LDP.toString();
        }
    }


    /**
     * Showcase takes precedence over cobroke, so a listing with both flags is reported as
     * showcase. A listing with neither flag is basic.
     */
    public static String getListingTypeFromListingDetail(LeadSubmissionViewModel listingData) {
        return listingData.isShowcase() ? AdType.SHOWCASE.getListingType()
                : listingData.isCobrokered() ? AdType.COBROKE.getListingType()
                : AdType.BASIC.getListingType();
    }

    /**
     * Uses the same precedence as the view-model variant, reading the entity's raw flags.
     */
    public static String getListingTypeFromRealtyEntity(RealtyEntity listingData) {
        return listingData.is_showcase ? AdType.SHOWCASE.getListingType()
                : listingData.is_cobroker ? AdType.COBROKE.getListingType()
                : AdType.BASIC.getListingType();
    }

    public static LeadEvent getMightAlsoLikeLeadEvent(Context context, IUserStore userStore, ISettings settings,
                                                      RealtyEntity listing, ISmarterLeadUserHistory smartyLeadUserHistory,
                                                      int position, PageName pageName, boolean isNHPlan) {
        LeadEvent.LeadPayloadClientData clientData = getLeadPayLoadClientData(context, userStore, settings);
        // The page-name suffix comes from the listing's own new-plan flags, while the isNHPlan
        // argument is passed to the event separately. The member ID is passed raw here, without
        // the blank-to-null step used in the client data.
        LeadEvent leadEvent = new LeadEvent(listing, LeadEvent.LeadCategory.EMAIL,
                clientData, getListingTypeFromRealtyEntity(listing),
                getListingPageName(listing.isNewPlan() || listing.isNewPlanSpecHome(), pageName),
                userStore.getMemberId(), smartyLeadUserHistory, isNHPlan);
        leadEvent.payload.lead_data.from_name = userStore.getLeadFormName();
        leadEvent.payload.lead_data.from_email = userStore.getLeadFormEmail();
        leadEvent.payload.lead_data.form_name = "might_also_like";
        // The list position is stored as a decimal string, for example 3 becomes "3".
        leadEvent.payload.lead_data.position = String.valueOf(position);

        String value = userStore.getPhoneNumberFromLeadForm();
        // The phone number is reduced to its digits; an empty value is sent as null.
        leadEvent.payload.lead_data.from_phone = Strings.isNonEmpty(value) ? Strings.digitsOnly(value) : null;

        return leadEvent;
    }
}
