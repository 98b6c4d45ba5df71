/*
 * Holds one feedback submission as read from the feedback form and hands its values to the request
 * builder. The constructor maps any user or issue choice starting with "Other" to one constant.
 * The getters blank the user name for signed-out users and render the login state as "Yes" or
 * "No". Recent searches and viewed listings are fetched from the passed stores each time their
 * getters are called, not captured when the object is built.
 */
package com.belvelix.realtorlib.feedback;

import android.annotation.SuppressLint;

import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;

import java.util.List;

@SuppressLint("FieldGetter")
public class Feedback {
    private boolean loggedIn;
    private boolean shouldIncludeMetadata;
    private String userName;
    private String appVersion;
    private String messageText;
    private String issueType;
    private String feeling;
    private String userType;
    private RecentSearches recentSearches;
    private RecentListingsStore recentViewedListings;

    // Convert the feedback strings to constants
    public Feedback(boolean provideMetadata, String messageText, String userType,
                    String issueType, String overAllFeelingRating, String userName,
                    boolean isLoggedIn, String appVersion, RecentSearches recentSearches, RecentListingsStore recentViewedListings) {
        this.messageText = messageText;
        // A user type whose first five characters are "Other" is stored as OTHER_USER_TYPE, so
        // "Other (please specify)" becomes "Other". The value must be non-null and at least five
        // characters long, or substring throws.
        this.userType = userType.substring(0, 5).equals("Other") ? Feedback.OTHER_USER_TYPE : userType;
        // The issue type follows the same rule and has the same length requirement.
        this.issueType = issueType.substring(0, 5).equals("Other") ? Feedback.OTHER_ISSUE_TYPE : issueType;
        this.feeling = overAllFeelingRating;
        this.userName = userName;
        this.loggedIn = isLoggedIn;
        this.shouldIncludeMetadata = provideMetadata;
        this.appVersion = appVersion;
        this.recentSearches = recentSearches;
        this.recentViewedListings = recentViewedListings;
    }

    public String getUserType() {
        return userType;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getFeeling() {
        return feeling;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean shouldIncludeMetadata() {
        return shouldIncludeMetadata;
    }

    public String getUserName() {
        // Returns an empty string when signed out, so the request builder leaves out the Email
        // element and prints a blank User Name.
        return isLoggedIn() ? userName : "";
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLoggedInString() {
        return isLoggedIn() ? "Yes" : "No";
    }

    protected boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean hasRecentSearches() {
        // Fetches the whole description list only to test its size.
        return getRecentSearches().size() > 0;
    }

    public List<String> getRecentSearches() {
        return recentSearches.getAllDescriptions();
    }

    public List<String> getRecentViewedListings() {
        // Passes 5, which matches the "Recent Viewed 5 Listings" heading that the request builder
        // prints.
        return recentViewedListings.getRecentViewedListings(5);
    }

    private static final String OTHER_ISSUE_TYPE = "Other";

    private static final String OTHER_USER_TYPE = "Other";

}
