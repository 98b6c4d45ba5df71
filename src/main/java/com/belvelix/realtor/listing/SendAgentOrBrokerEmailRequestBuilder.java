/*
 * Builds the request that emails a listing's agent or broker for the user, filling a fixed set of
 * form fields from the listing, the sender and the chosen recipient. The SendTo constant decides
 * whose name and email go into the to-fields. The sender's first name comes from the signed-in
 * profile or, failing that, from the sender's email address. Headers are layered on top of those
 * from ApiRequestBuilder, and the client-info path parameters are turned off.
 */
package com.belvelix.realtor.listing;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;
import java.util.Map;

public class SendAgentOrBrokerEmailRequestBuilder extends ApiRequestBuilder {
    private CurrentUserStore currentUserStore;
    private ListingDetail listingDetail;
    private String fromEmail;
    private String body;
    private SendTo sendTo;

    public SendAgentOrBrokerEmailRequestBuilder(AppInfo appInfo, CurrentUserStore currentUserStore, ListingDetail listingDetail, String fromEmail, String body, SendTo sendTo) {
        super(appInfo);
        this.currentUserStore = currentUserStore;
        this.listingDetail = listingDetail;
        this.fromEmail = fromEmail;
        this.body = body;
        this.sendTo = sendTo;
    }

    protected String getBasePath() {
        return "https://www.listings.example/WebService/EmailService.asmx/RequestShowingEmail";
    }

    /**
     * Starts from the base class headers and adds or overwrites the JSON and host headers on that
     * same map.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "*/*");
        headers.put("Accept-Language", "en-us");
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Host", "www.listings.example");
        return headers;
    }

    @Override
    protected boolean includeClientInfoPathParams() {
        return false;
    }

    /**
     * Appends each field in a fixed order to the list returned by the base class getPathParams;
     * fields whose value is null are left out, and nd, nr, bt, bs and tt carry fixed text. Agent
     * and broker ids are both sent whatever SendTo is, so the listing must have both an agent and
     * a broker object.
     */
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> list = super.getPathParams();
        add(list, "tn", sendTo.getToName(listingDetail));
        add(list, "te", sendTo.getToEmail(listingDetail));
        add(list, "fn", getUsersFirstName());
        add(list, "fe", fromEmail);
        add(list, "nd", "An answer to a quick question (see comments below)");
        add(list, "cm", body);
        add(list, "nr", "Immediately");
        add(list, "bt", "Any time");
        add(list, "bs", "I'm just looking");
        add(list, "emaillink", "EmailAgent");
        add(list, "tt", "A");
        add(list, "lid", String.valueOf(listingDetail.getListingId()));
        add(list, "lAdd", listingDetail.getAddress());
        add(list, "lCSP", listingDetail.formatCityStateZip());
        add(list, "lMLS", listingDetail.getSourceListingId());
        add(list, "lPrice", String.valueOf(listingDetail.getPrice()));
        add(list, "lBed", String.valueOf(listingDetail.getNumBeds()));
        add(list, "lBath", String.valueOf(listingDetail.getNumBaths()));
        add(list, "ARId", listingDetail.getAgent().getId());
        add(list, "lORId", listingDetail.getBroker().getId());
        add(list, "sld", "false");
        return list;
    }

    /**
     * Drops null values and trims the rest, so "  Jo " is sent as "Jo".
     */
    private void add(List<Pair<String, String>> list, String key, String value) {
        if (value != null) {
            list.add(Pair.of(key, value.trim()));
        }
    }

    /**
     * Uses the profile first name when signed in and it is not blank. Otherwise it uses the sender
     * email up to the first "@", so "ab@cd" gives "ab". With no "@" it uses the whole string, and
     * with a null fromEmail an empty string.
     */
    private String getUsersFirstName() {
        String firstName = "";
        if (currentUserStore.isSignedIn()) {
            firstName = currentUserStore.getFirstName();
            if (!Strings.isEmptyOrWhiteSpace(firstName)) {
                return firstName;
            }
        }
        if (fromEmail == null) {
            return "";
        }
        // fall back to the local part of the sender's address
        int atIndex = fromEmail.indexOf("@");
        return atIndex >= 0 ? fromEmail.substring(0, atIndex) : fromEmail;
    }

    /**
     * Picks the recipient side of the listing; each constant reads name and email from the agent
     * or the broker record respectively.
     */
    public static enum SendTo {
        AGENT {
            @Override
            public String getToName(ListingDetail listingDetail) {
                return listingDetail.getAgent().getName();
            }

            @Override
            public String getToEmail(ListingDetail listingDetail) {
                return listingDetail.getAgent().getEmail();
            }
        },
        BROKER {
            @Override
            public String getToName(ListingDetail listingDetail) {
                return listingDetail.getBroker().getName();
            }

            @Override
            public String getToEmail(ListingDetail listingDetail) {
                return listingDetail.getBroker().getEmail();
            }
        };


        public abstract String getToName(ListingDetail listingDetail);

        public abstract String getToEmail(ListingDetail listingDetail);
    }
}
