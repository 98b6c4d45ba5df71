/*
 * Builds the feedback POST for the email service: a text/xml body with an Email part and a Data
 * part. The Email part holds a subject and a human-readable message; the Data part repeats the
 * same facts as separate elements. The Feedback supplies the answers, while the location and
 * address passed in, AndroidPhoneInfo and getAppInfo fill the diagnostics. Both parts include the
 * device id, login state, user name, location and recent history only when the user agreed to
 * share metadata. The class also acts as the response maker and wraps the reply body into an
 * ApiResponse.
 */
package com.belvelix.realtorlib.feedback;

import android.location.Location;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;
import java.util.Map;

public class FeedbackRequestBuilder extends ApiRequestBuilder implements ApiResponse.Maker {

    private static final boolean USING_STRUCTURED_FEEDBACK = true;

    private Location location;

    private String addressString;

    private Feedback feedback;

    public FeedbackRequestBuilder(Location location, String addressString, Feedback feedback) {
        super();
        this.location = location;
        this.addressString = addressString;
        this.feedback = feedback;
    }

    @Override
    protected String getBasePath() {
        // The service path is appended to the configured email service base URL.
        return (String)EMAIL_SERVICE_BASE_URL.getValue() + "/listing/email.svc/json";
    }

    @Override
    protected List<Pair<String, String>> getPathParams() {
        return CollectionUtil.newArrayList(new Pair<String, String>("location", "1"));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // The body is XML, so the headers from the superclass get a text/xml content type added.
        headers.put("Content-Type", "text/xml; charset=utf-8");
        return headers;
    }

    // Build the XML Post from the Feedback Object
    @Override
    public String getPostBody() {
        // The body is built by string concatenation. User comments and diagnostics go through
        // escapeCdata because they sit inside CDATA sections.
        String postParams = "<Feedback><Email>";
        postParams += "<Subject><![CDATA[Android Feedback: " + feedback.getIssueType() + "]]>"
                        + "</Subject>"
                        + "<Message><![CDATA[=============\nIssue Details\n=============\n"
                        + "Issue Type: " + feedback.getIssueType() + "\n" + "Comments:\n"
                        + escapeCdata(feedback.getMessageText())
                        + "\n\n============\nUser Details\n============\n" + "I'm a: "
                        + feedback.getUserType() + "\nThis makes me feel: "
                        + feedback.getFeeling()
                        + "\n\n==================\nDiagnostic Details\n==================\n"
                        + "Platform: " + "Android" + "\nApp Version: " + feedback.getAppVersion()
                        + "\nDevice/Model: " + AndroidPhoneInfo.getBrand() + "/"
                        + AndroidPhoneInfo.getModel() + "\nO/S: "
                        + AndroidPhoneInfo.getSdkVersion() + "\n" + getDiagnosticDetailsString()
                        + "\n]]></Message>";

        String messageString = feedback.getMessageText();
        // An empty comment leaves out the Comments element entirely rather than sending an empty
        // one.
        String comments = (messageString.length() > 0) ? "<Comments><![CDATA[" + escapeCdata(messageString)
                        + "]]></Comments>" : "";

        postParams += "</Email><Data>"
                        + "<Issue>" + feedback.getIssueType() + "</Issue>"
                        + comments
                        + "<UserType>" + feedback.getUserType() + "</UserType>"
                        + "<Rating>" + feedback.getFeeling() + "</Rating>"
                        + "<Platform>" + "Android" + "</Platform>"
                        + "<AppVersion>" + feedback.getAppVersion() + "</AppVersion>"
                        + "<Device>" + AndroidPhoneInfo.getBrand() + "/" + AndroidPhoneInfo.getModel() + "</Device>"
                        + "<DeviceOS>" + AndroidPhoneInfo.getSdkVersion() + "</DeviceOS>"
                        + getDiagnosticDetailsXML()
                        + "</Data></Feedback>";
        return postParams;
    }

    // splits any "]]>" so user text cannot close the CDATA section early
    private static String escapeCdata(String text) {
        // Ends the current CDATA section after "]]" and opens a new one before ">". For example,
        // "a]]>b" becomes "a]]]]><![CDATA[>b", which an XML parser reads back as "a]]>b". Null is
        // returned unchanged and then concatenates as "null".
        return text == null ? null : text.replace("]]>", "]]]]><![CDATA[>");
    }

    private String getDiagnosticDetailsString() {
        if (feedback.shouldIncludeMetadata()) {
            return "UDID: " + getAppInfo().getDeviceId() + "\nLogged In: "
                            + feedback.getLoggedInString() + "\nUser Name: "
                            + feedback.getUserName() + "\n" + getLastKnownLocation() + "\n"
                            + getRecentSearchesString() + "\n" + getRecentViewedListingsString() + "\n";
        }
        else {
            // When the user opts out, this single sentence replaces all the personal details in
            // the message.
            return "User opted out of providing additional information.";
        }
    }

    private String getDiagnosticDetailsXML() {
        String postString = "";

        if (feedback.shouldIncludeMetadata()) {
            String userNameString = feedback.getUserName();
            // The name is non-empty only for a signed-in user with a stored name; otherwise the
            // Email element is left out.
            String user = (userNameString.length() > 0) ? "<Email><![CDATA[" + userNameString
                            + "]]></Email>" : "";

            postString += "<DeviceUniqueID>" + getAppInfo().getDeviceId() + "</DeviceUniqueID>"
                            + "<LoggedIn>" + feedback.getLoggedInString() + "</LoggedIn>"
                            + user
                            + "<UserLastLocation><![CDATA[" +  escapeCdata(getLastKnownLocation()) + "]]></UserLastLocation>"
                            + "<UserRecentSearches><![CDATA[" + escapeCdata(getRecentSearchesString()) + "]]></UserRecentSearches>"
                            + "<UserRecentListings><![CDATA[" + escapeCdata(getRecentViewedListingsString()) + "]]></UserRecentListings>";
        }
        return postString;
    }

    private String getLastKnownLocation() {
        String locationString;
        // Compares by identity with the UNKNOWN_LOCATION sentinel. Any other Location is printed
        // as "latitude, longitude" followed by the geocoded address in parentheses.
        if (location == LocationService.UNKNOWN_LOCATION)
            locationString = "Unknown";
        else {
            locationString = location.getLatitude() + ", " + location.getLongitude();
            locationString += " (" + addressString + ")";
        }
        // includes last known location
        return "Last Location: " + locationString;
    }

    private String getRecentSearchesString() {
        String recentSearchesString = "\nRecent Search Areas:\n";
        // Items are numbered from 1 with two spaces after the colon, as in "1:  first
        // description", and an empty list leaves only the heading. The list is fetched from
        // Feedback again on every loop test and every access.
        for (int i = 0; i < feedback.getRecentSearches().size(); i++) {
            recentSearchesString += (i + 1) + ":  " + feedback.getRecentSearches().get(i) + "\n";
        }
        return recentSearchesString;
    }

    private String getRecentViewedListingsString() {
        StringBuilder recentSearchesString = new StringBuilder("\nRecent Viewed 5 Listings:\n");
        // Uses the same numbered format for the viewed listings, which the Feedback getter
        // requests with a count of 5.
        for (int i = 0; i < feedback.getRecentViewedListings().size(); i++) {
            recentSearchesString.append((i + 1) + ":  " + feedback.getRecentViewedListings().get(i) + "\n");
        }
        return recentSearchesString.toString();
    }

    public ApiResponse makeApiResponse(String responseBody, String requestUrlString,
                    ApiRequestBuilder apiRequestBuilder)
                    throws JsonException { 
        // Wraps the raw body together with the request URL; the body is not inspected here.
        return new ApiResponse(responseBody, requestUrlString, false);
    }

}
