package com.belvelix.realtorlib.service;

import android.text.format.DateUtils;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.util.Dates;

import java.util.Date;
import java.util.List;

/**
 * Agent check-ins at a listing: adding one, and finding the agent's last one there.
 */
public class SocialBiosService {

    /**
     * The kinds of check-in, in the order of R.array.agent_checkin_type. Gson sends the name.
     */
    public enum AgentCheckInType {
        SHOWING, OPEN_HOUSE, PREVIEW
    }

    private static SocialBiosService gInstance = null;
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    private SocialBiosService() {
    }

    public static synchronized SocialBiosService getInstance() {
        if (gInstance == null) {
            gInstance = new SocialBiosService();
        }
        return gInstance;
    }

    public void checkIn(ListingDetail listing, long advertiserId, LatLong userLatLong, AgentCheckInType checkInType,
            Callbacks<CheckInFullResponse.CheckInResponse, ApiResponse> callbacks) {
        apiGateway.makeRequest(new AgentCheckInRequestBuilder(listing, advertiserId, userLatLong, checkInType),
                new AgentCheckInCallBacks(callbacks));
    }

    /**
     * The result list holds at most the one latest check-in.
     */
    public void getLastCheckIn(long advertiserId, long listingId,
            Callbacks<List<CheckInSearchFullResponse.CheckIn>, ApiResponse> callbacks) {
        apiGateway.makeRequest(new AgentCheckInSearchRequestBuilder(advertiserId, listingId),
                new AgentGetLastCheckInCallBacks(callbacks));
    }

    public static class CheckInFullResponse {
        public CheckInResponse response;

        public static class CheckInResponse {
        }
    }

    public static class CheckInSearchFullResponse {
        public List<CheckIn> checkins;

        void normalize() {
            if (checkins != null) {
                for (CheckIn checkIn : checkins) {
                    checkIn.normalize();
                }
            }
        }

        public static class CheckIn {
            /**
             * As the service sends it, in GMT; dateReal is parsed from it.
             */
            public String date;

            public transient Date dateReal;

            void normalize() {
                dateReal = Dates.parseInGmtSafe(date);
            }

            /**
             * How long ago the check-in was, such as "3 days ago"; "" without a date.
             */
            public String getDateDiff() {
                if (dateReal == null) {
                    return "";
                }
                return DateUtils.getRelativeTimeSpanString(dateReal.getTime(), System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS).toString();
            }
        }
    }
}
