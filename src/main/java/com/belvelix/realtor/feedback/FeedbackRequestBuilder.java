/*
 * Builds the POST request that carries one Feedback to the feedback service as an XML document, on
 * top of the base request builder. The body holds an Email part, with a subject and a readable
 * message in CDATA, and a Data part with one element per field. Both parts draw on the same
 * diagnostic helpers, which add device id, login state, user name, last location and recent
 * searches only when the user agreed to include metadata. Text is escaped for CDATA or element
 * content, and the response is declared ignorable.
 */
package com.belvelix.realtor.feedback;

import android.location.Location;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;

import java.util.List;
import java.util.Map;

public class FeedbackRequestBuilder extends ApiRequestBuilder {

    private Location location;

    private String addressString;

    private Feedback feedback;

    private static final boolean USING_STRUCTURED_FEEDBACK = true;

    /**
     * The location is later compared by identity with the service's unknown-location sentinel, so
     * an unknown location must be that exact object.
     */
    public FeedbackRequestBuilder(AppInfo appInfo, Location location, String addressString, Feedback feedback) {
        super(appInfo);
        this.location = location;
        this.addressString = addressString;
        this.feedback = feedback;
    }

    @Override
    protected String getBasePath() {
        return "https://services.feedback.example/listing/email.svc/json";
    }

    @Override
    protected List<Pair<String, String>> getPathParams() {
        return Lists.newArrayList(new Pair<String, String>("location", "1"));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // Adds the XML content type to the base headers, which requires the map returned by super
        // to accept puts.
        headers.put("Content-Type", "text/xml; charset=utf-8");
        return headers;
    }

    @Override
    protected boolean ignoreResponse() {
        return true;
    }

    @Override
    public String getPostBody() {

        // start Email
        String feedbackString = "<Feedback><Email>";

        // The whole message block is escaped once as a unit, while the subject escapes only the
        // issue type. Values inside the message are not XML-escaped, because CDATA keeps them
        // literal.
        feedbackString += "<Subject><![CDATA[Android Feedback: " + escapeCData(feedback.getIssueType()) + "]]></Subject>" +
                          "<Message><![CDATA[" + escapeCData(
                          "=============" + "\n" +
                          "Issue Details" + "\n" +
                          "=============" + "\n" +
                          "Issue Type: " + feedback.getIssueType() + "\n" +
                          "Comments:\n" + feedback.getMessageText() + "\n" +
                          "\n" +
                          "============" + "\n" +
                          "User Details" + "\n" +
                          "============" + "\n" +
                          "I'm a: "           + feedback.getUserType() +  "\n" +
                          "This makes me feel: " + feedback.getFeeling() + "\n" +
                          "\n" +
                          "==================" + "\n" +
                          "Diagnostic Details" + "\n" +
                          "==================" + "\n" +
                          "Platform: Android" + "\n" +
                          "App Version: "     + feedback.getAppVersion() + "\n" +
                          "Device/Model: "    + feedback.getPhoneInfo().getBrand() + "/" + feedback.getPhoneInfo().getModel() + "\n" +
                          "O/S: "             + feedback.getPhoneInfo().getSdkVersion() + "\n" +
                          getDiagnosticDetailsString() + "\n") +
                          "]]></Message>";
        // end Email and start Data
        feedbackString += "</Email><Data>";

        // add optional Comments tag
        String optional = feedback.getMessageText();
        String optionalString = "";
        // The Comments element is omitted for an empty message, but whitespace-only text still
        // produces it.
        if (optional.length() > 0) {
            optionalString = "<Comments><![CDATA[" + escapeCData(optional) + "]]></Comments>";
        }

        //add specific Data fields
        feedbackString += "<Issue>"      + escapeXml(feedback.getIssueType()) + "</Issue>" +
                          optionalString +
                          "<UserType>"   + escapeXml(feedback.getUserType()) +  "</UserType>" +
                          "<Rating>"     + escapeXml(feedback.getFeeling()) +   "</Rating>" +
                          "<Platform>Android</Platform>" +
                          "<AppVersion>" + escapeXml(feedback.getAppVersion()) + "</AppVersion>" +
                          "<Device>"     + escapeXml(feedback.getPhoneInfo().getBrand() + "/" + feedback.getPhoneInfo().getModel()) + "</Device>" +
                          "<DeviceOS>"   + escapeXml(String.valueOf(feedback.getPhoneInfo().getSdkVersion())) + "</DeviceOS>" +
                          getDiagnosticDetailsXML();

        //end Data AND Feedback
        feedbackString += "</Data></Feedback>";

        return feedbackString;
    }

    private String getDiagnosticDetailsString() {
        String diagnosticDetails;
        // With metadata, the text gets the device id, the login answer, the user name (empty when
        // signed out), the location and the searches; without it, a single opt-out sentence
        // replaces them all.
        if (feedback.shouldIncludeMetadata()) {
            diagnosticDetails = "UDID: " + appInfo.getDeviceId() + "\n" +
                    "Logged In: " + feedback.getLoggedInString() + "\n" +
                    "User Name: " + feedback.getUserName() + "\n" +
                    getLastKnownLocation() + "\n" +
                    getRecentSearchesString() + "\n";
        } else {
            diagnosticDetails = "User opted out of providing additional information.";
        }
        return diagnosticDetails;
    }

    private String getDiagnosticDetailsXML() {
        String diagnosticDetails = "";
        // Declined metadata yields an empty string, so the Data part then ends after the DeviceOS
        // element.
        if (feedback.shouldIncludeMetadata()) {
            //add optional Email tag
            String optional = feedback.getUserName();
            String optionalString = "";
            // The user name is empty whenever the user is signed out, so the Email element appears
            // only for a signed-in user with a non-empty name.
            if (optional.length() > 0) {
                optionalString = "<Email><![CDATA[" + escapeCData(optional) + "]]></Email>";
            }

            // The location and recent-search strings are the same text used in the message,
            // including the "Last Location: " prefix and the newlines, escaped here as element
            // content.
            diagnosticDetails =
                    "<DeviceUniqueID>"    + escapeXml(String.valueOf(appInfo.getDeviceId())) + "</DeviceUniqueID>" +
                    "<LoggedIn>"          + feedback.getLoggedInString() +    "</LoggedIn>" +
                    optionalString +
                    "<UserLastLocation>"  + escapeXml(getLastKnownLocation()) + "</UserLastLocation>" +
                    "<UserRecentSearches>"+ escapeXml(getRecentSearchesString()) + "</UserRecentSearches>";
        }
        return diagnosticDetails;
    }

    private static String escapeCData(String text) {
        // Splits any "]]>" across two CDATA sections so the section is not closed early; "a]]>b"
        // becomes "a]]]]><![CDATA[>b", which reads back as "a]]>b". A null input becomes the text
        // "null".
        return String.valueOf(text).replace("]]>", "]]]]><![CDATA[>");
    }

    private static String escapeXml(String text) {
        // Ampersands are replaced first so the entities added for < and > are not escaped again;
        // "a<b&c" becomes "a&lt;b&amp;c". Quotes are left as they are, since element content does
        // not need them escaped.
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String getLastKnownLocation() {
        String locationString = "";
        // Identity comparison: only the exact sentinel object counts as unknown, and any other
        // location is printed, even one with the same coordinates.
        if (this.location == RealtorLocationService.UNKNOWN_LOCATION) {
            locationString += "Unknown";
        } else {
            // Latitude 40.5 and longitude -74.0 with address "Main St" give "Last Location: 40.5,
            // -74.0 (Main St)", and a null address prints as "(null)".
            locationString += this.location.getLatitude() + ", " + this.location.getLongitude();
            locationString += " (" + this.addressString + ")";
        }
        return "Last Location: " + locationString;
    }

    private String getRecentSearchesString() {
        // Starts with a newline and a heading and numbers entries from 1. Two searches A and B
        // give "\nRecent Search Areas:\n1:  A\n2:  B\n", and no searches leave just the heading.
        String recentSearchesString = "\nRecent Search Areas:\n";
        for (int i = 0; i < feedback.getRecentSearches().size(); i++) {
            recentSearchesString += (i + 1) + ":  " + feedback.getRecentSearches().get(i) + "\n";
        }
        return recentSearchesString;
    }

}
